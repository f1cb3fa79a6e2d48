package portal;

/**
 * A value stored under a pair of char keys.
 */
public class KeyPairValue {

    private char firstKey;
    private char secondKey;
    private int value;

    /**
     * Returns the stored value when both keys match, otherwise -1.
     */
    public int find(char firstKey, char secondKey) {
        // Both keys must match in order, so (a,b) and (b,a) differ.
        if (this.firstKey==firstKey && this.secondKey==secondKey) {
            return this.value;
        } else {
            return -1;
        }
    }
}
