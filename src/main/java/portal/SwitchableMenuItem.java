package portal;

/**
 * PLACEHOLDER for part B of issue 8 (the bottom navigation's view), as
 * BaseScreen2.getSwitchableMenuItem returns it. The real class replaces this file at merge.
 */
public class SwitchableMenuItem
{
}
