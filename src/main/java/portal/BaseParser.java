package portal;

/**
 * The reply parser base under the name its RSS and playlist subclasses use.
 */
public class BaseParser extends StatusParser {
}
