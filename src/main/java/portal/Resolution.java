package portal;

import java.text.ParseException;
import java.util.HashMap;

/**
 * A distinct type for screen resolution. Think of it as a type-safe
 * enumeration.
 */
public class Resolution {
    /**
     * 480i resolution.
     */
    public static final Resolution RES_480I = new Resolution("Res480i", 480, true);

    /**
     * 576i resolution.
     */
    public static final Resolution RES_576I = new Resolution("Res576i", 576, true);

    /**
     * 480p resolution.
     */
    public static final Resolution RES_480P = new Resolution("Res480p", 480, false);

    /**
     * 576p resolution.
     */
    public static final Resolution RES_576P = new Resolution("Res576p", 576, false);

    /**
     * 1080i resolution.
     */
    public static final Resolution RES_1080I = new Resolution("Res1080i", 1080, true);

    /**
     * 720p resolution.
     */
    public static final Resolution RES_720P = new Resolution("Res720p", 720, false);

    /**
     * 1080p resolution.
     */
    public static final Resolution RES_1080P = new Resolution("Res1080p", 1080, false);

    /**
     * Resolution identifier.
     */
    private String name;

    /**
     * Number of lines of resolution in vertical direction.
     */
    private int height;

    /**
     * Interlaced or Progressive mode.
     * 
     * <pre>
     * &lt;code&gt;true&lt;/code&gt; -- Interlaced,
     * &lt;code&gt;false&lt;/code&gt; -- Progressive
     * </pre>
     */
    private boolean interlaced;

    /**
     * Instances by name, built on first use.
     */
    private static HashMap registry;

    /**
     * Get the object corresponding to a name.
     */
    public static Resolution forName(String name) {
        // Lookup is by exact, case-sensitive name such as "Res1080p". An unknown name returns
        // null.
        Resolution rez = (Resolution) getRegistry().get(name);
        return rez;
    }

    /**
     * Parse a resolution from a string.
     */
    public static Resolution parse(String value) throws ParseException {
        // Unlike forName, an unknown value throws ParseException at offset 0. A null value also
        // fails the lookup and appears in the message as "null".
        Resolution rez = (Resolution) getRegistry().get(value);
        if (rez == null) {
            String message = value + " is not a valid resolution.";
            throw new ParseException(message, 0);
        }
        return rez;
    }

    /**
     * Constructor.
     * 
     * @param name Constant naming the resolution aspect.
     * @param height # lines in y direction.
     * @param interlaced dup lines or not.
     */
    private Resolution(String name, int height, boolean interlaced) {
        this.name = name;
        this.height = height;
        this.interlaced = interlaced;
    }

    /**
     * Return dimension in y direction measured in pixels.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Two resolutions are equal when their name, height and interlacing match.
     */
    public boolean equals(Object three) {
        if (this == three) {
            return true;
        }
        // The classes must match exactly, so no subclass instance is ever equal to one of these
        // constants.
        if (three == null || getClass() != three.getClass()) {
            return false;
        }

        Resolution cc = (Resolution) three;

        if (interlaced != cc.interlaced) {
            return false;
        }
        if (height != cc.height) {
            return false;
        }
        if (!name.equals(cc.name)) {
            return false;
        }

        return true;
    }

    /**
     * Return a hashcode for this instance.
     */
    public int hashCode() {
        // Hashing on the name alone agrees with equals, because equal instances always share a
        // name.
        int hashcode = name.hashCode();
        return hashcode;
    }

    /**
     * Print the resolution constant.
     */
    public String toString() {
        return name;
    }

    /**
     * Return the resolution collection with its initial values. This is only
     * done once.
     */
    private static HashMap getRegistry() {
        if (registry != null) {
            return registry;
        }
        // first time only
        registry = new HashMap();
        // The map must be assigned before the first register call, since register writes through
        // the registry field.
        register(RES_480I);
        register(RES_576I);
        register(RES_480P);
        register(RES_576P);
        register(RES_1080I);
        register(RES_720P);
        register(RES_1080P);
        return registry;
    }

    /**
     * Add another entry to the hashmap.
     */
    private static void register(Resolution instance) {
        // Entries are keyed by toString, which is the name. Two constants with the same name would
        // leave only the later one.
        registry.put(instance.toString(), instance);
    }

}
