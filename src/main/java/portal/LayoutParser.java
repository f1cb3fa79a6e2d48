package portal;

/**
 * The name the theme colours loader uses for PathResolver's parsers.
 */
public class LayoutParser extends PathResolver
{
}
