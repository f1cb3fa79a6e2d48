package portal;

import java.util.HashMap;

/**
 * Each constant registers its name, code and ISO code in shared static maps while the class
 * initializes.
 */
public class Language2 {

    /**
     * Compares against the stored code; a null stored code throws here.
     */
    public boolean matchesCode(String langCode) {
        return this.code.equals(langCode);
    }

    public Language2(String name, String code, String isoCode) {
        this.name = name;
        this.code = code;
        this.isoCode = isoCode;

        // The maps have no initializers, so the first constant built creates them. An initializer
        // declared after the constants would empty maps that are already filled.
        if (nameToCode == null) {
            nameToCode = new HashMap();
        }

        if (codeToIsoCode == null) {
            codeToIsoCode = new HashMap();
        }

        if (codeToName == null) {
            codeToName = new HashMap();
        }

        // Every new instance writes here, including ones made after class load. A repeated code
        // replaces the earlier name and ISO code.
        nameToCode.put(this.name, this.code);
        codeToIsoCode.put(this.code, this.isoCode);
        codeToName.put(this.code, this.name);
    }

    /**
     * Returns null for an unknown code. Calling this initializes the class first, so every
     * constant is already registered.
     */
    public static String lookupIsoCode(String code) {
        return (String) codeToIsoCode.get(code);
    }

    /**
     * BAHASA and INDONESIAN share ind; the later constant wins, so ind gives INDONESIAN.
     */
    public static String lookupName(String code) {
        return (String) codeToName.get(code);
    }

    private static HashMap nameToCode;
    private static HashMap codeToIsoCode;
    private static HashMap codeToName;
    private String code;
    private String isoCode;
    private String name;


    /**
     * Codes qaa through qtz lie in the ISO 639-2 local-use range. Several such variants share one
     * two-letter ISO code, so the ISO map is many-to-one.
     */
    public static final Language2 CANTONESE = new Language2("CANTONESE", "qab", "zh");
    public static final Language2 SIMPLIFIED_CHINESE = new Language2("SIMPLIFIED_CHINESE", "qac", "zh");
    public static final Language2 TRADITIONAL_CHINESE = new Language2("TRADITIONAL_CHINESE", "qad", "zh");
    public static final Language2 MANDARIN = new Language2("MANDARIN", "zho", "zh");

    public static final Language2 FLEMISH = new Language2("FLEMISH", "qai", "nl");
    public static final Language2 DUTCH = new Language2("DUTCH", "nld", "nl");

    public static final Language2 AUSTRAILIAN_ENGLISH = new Language2("AUSTRAILIAN_ENGLISH", "qae", "en");
    public static final Language2 ENGLISH_RNIB = new Language2("ENGLISH_RNIB", "qaf", "en");
    public static final Language2 ENGLISH_UK = new Language2("ENGLISH_UK", "qag", "en");
    public static final Language2 ENGLISH_SDH = new Language2("ENGLISH_SDH", "qah", "en");
    public static final Language2 ENGLISH = new Language2("ENGLISH", "eng", "en");

    public static final Language2 CANADIAN_FRENCH = new Language2("CANADIAN_FRENCH", "qaj", "fr");
    public static final Language2 FRENCH = new Language2("FRENCH", "fra", "fr");

    public static final Language2 AUSTRIAN = new Language2("AUSTRIAN", "qaa", "de");
    public static final Language2 GERMAN = new Language2("GERMAN", "deu", "de");

    public static final Language2 BAHASA = new Language2("BAHASA", "ind", "in");
    public static final Language2 INDONESIAN = new Language2("INDONESIAN", "ind", "in");

    public static final Language2 BRAZILIAN_PORTUGUESE = new Language2("BRAZILIAN_PORTUGUESE", "qak", "pt");
    public static final Language2 PORTUGUESE = new Language2("PORTUGUESE", "por", "pt");

    public static final Language2 LATIN_SPANISH = new Language2("LATIN_SPANISH", "qal", "es");
    public static final Language2 SPANISH = new Language2("SPANISH", "spa", "es");

    public static final Language2 ARABIC = new Language2("ARABIC", "ara", "ar");

    public static final Language2 BULGARIAN = new Language2("BULGARIAN", "bul", "bg");

    public static final Language2 CATALAN = new Language2("CATALAN", "cat", "ca");

    public static final Language2 CROATIAN = new Language2("CROATIAN", "hrv", "hr");

    public static final Language2 CZECH = new Language2("CZECH", "ces", "cs");

    public static final Language2 DANISH = new Language2("DANISH", "dan", "da");

    public static final Language2 ESTONIAN = new Language2("ESTONIAN", "est", "et");

    public static final Language2 FINNISH = new Language2("FINNISH", "fin", "fi");

    public static final Language2 GREEK = new Language2("GREEK", "ell", "el");

    /**
     * Hebrew is mapped to the older two-letter form iw, and Indonesian to in.
     */
    public static final Language2 HEBREW = new Language2("HEBREW", "heb", "iw");

    public static final Language2 HINDI = new Language2("HINDI", "hin", "hi");

    public static final Language2 HUNGARIAN = new Language2("HUNGARIAN", "hun", "hu");

    public static final Language2 ICELANDIC = new Language2("ICELANDIC", "isl", "is");

    public static final Language2 ITALIAN = new Language2("ITALIAN", "ita", "it");

    public static final Language2 JAPANESE = new Language2("JAPANESE", "jpn", "ja");

    public static final Language2 KAZAKH = new Language2("KAZAKH", "kaz", "kk");

    public static final Language2 KOREAN = new Language2("KOREAN", "kor", "ko");

    public static final Language2 LATVIAN = new Language2("LATVIAN", "lav", "lv");

    public static final Language2 LITHUANIAN = new Language2("LITHUANIAN", "lit", "lt");

    public static final Language2 NORWEGIAN = new Language2("NORWEGIAN", "nor", "no");

    public static final Language2 POLISH = new Language2("POLISH", "pol", "pl");

    public static final Language2 ROMANIAN = new Language2("ROMANIAN", "ron", "ro");

    public static final Language2 RUSSIAN = new Language2("RUSSIAN", "rus", "ru");

    public static final Language2 SERBIAN = new Language2("SERBIAN", "srp", "sr");

    public static final Language2 SLOVAK = new Language2("SLOVAK", "slk", "sk");

    public static final Language2 SWEDISH = new Language2("SWEDISH", "swe", "sv");

    public static final Language2 TAGALOG = new Language2("TAGALOG", "tgl", "tl");

    public static final Language2 TAMIL = new Language2("TAMIL", "tam", "ta");

    public static final Language2 TELUGU = new Language2("TELUGU", "tel", "te");

    public static final Language2 THAI = new Language2("THAI", "tha", "th");

    public static final Language2 TURKISH = new Language2("TURKISH", "tur", "tr");

    public static final Language2 URDU = new Language2("URDU", "urd", "ur");

    public static final Language2 VIETNAMESE = new Language2("VIETNAMESE", "vie", "vi");

    public static final Language2 MALAYSIAN = new Language2("MALAYSIAN", "msa", "ms");

    public static final Language2 UKRAINIAN = new Language2("UKRAINIAN", "ukr", "uk");

    public static final Language2 ARAMAIC = new Language2("ARAMAIC", "arc", "en");
}
