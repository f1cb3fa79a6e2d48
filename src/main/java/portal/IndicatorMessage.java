package portal;

/**
 * Has no members; implementers are recognised by type alone.
 */
public interface IndicatorMessage {
}
