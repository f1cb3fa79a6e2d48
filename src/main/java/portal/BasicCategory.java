package portal;

/**
 * A category the portal builds itself (My Stuff, Downloads); it has no module to read.
 */
public class BasicCategory extends Category
{
}
