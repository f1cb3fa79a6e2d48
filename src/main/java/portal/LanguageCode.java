package portal;

import java.util.HashMap;

/**
 * Each constant registers its name, code and ISO code in shared static maps while the class
 * initializes.
 */
public class LanguageCode {

    /**
     * Compares against the stored code; a null stored code throws here.
     */
    public boolean matchesCode(String langCode) {
        return this.code.equals(langCode);
    }

    public LanguageCode(String name, String code, String isoCode) {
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
    public static final LanguageCode CANTONESE = new LanguageCode("CANTONESE", "qab", "zh");
    public static final LanguageCode SIMPLIFIED_CHINESE = new LanguageCode("SIMPLIFIED_CHINESE", "qac", "zh");
    public static final LanguageCode TRADITIONAL_CHINESE = new LanguageCode("TRADITIONAL_CHINESE", "qad", "zh");
    public static final LanguageCode MANDARIN = new LanguageCode("MANDARIN", "zho", "zh");

    public static final LanguageCode FLEMISH = new LanguageCode("FLEMISH", "qai", "nl");
    public static final LanguageCode DUTCH = new LanguageCode("DUTCH", "nld", "nl");

    public static final LanguageCode AUSTRAILIAN_ENGLISH = new LanguageCode("AUSTRAILIAN_ENGLISH", "qae", "en");
    public static final LanguageCode ENGLISH_RNIB = new LanguageCode("ENGLISH_RNIB", "qaf", "en");
    public static final LanguageCode ENGLISH_UK = new LanguageCode("ENGLISH_UK", "qag", "en");
    public static final LanguageCode ENGLISH_SDH = new LanguageCode("ENGLISH_SDH", "qah", "en");
    public static final LanguageCode ENGLISH = new LanguageCode("ENGLISH", "eng", "en");

    public static final LanguageCode CANADIAN_FRENCH = new LanguageCode("CANADIAN_FRENCH", "qaj", "fr");
    public static final LanguageCode FRENCH = new LanguageCode("FRENCH", "fra", "fr");

    public static final LanguageCode AUSTRIAN = new LanguageCode("AUSTRIAN", "qaa", "de");
    public static final LanguageCode GERMAN = new LanguageCode("GERMAN", "deu", "de");

    public static final LanguageCode BAHASA = new LanguageCode("BAHASA", "ind", "in");
    public static final LanguageCode INDONESIAN = new LanguageCode("INDONESIAN", "ind", "in");

    public static final LanguageCode BRAZILIAN_PORTUGUESE = new LanguageCode("BRAZILIAN_PORTUGUESE", "qak", "pt");
    public static final LanguageCode PORTUGUESE = new LanguageCode("PORTUGUESE", "por", "pt");

    public static final LanguageCode LATIN_SPANISH = new LanguageCode("LATIN_SPANISH", "qal", "es");
    public static final LanguageCode SPANISH = new LanguageCode("SPANISH", "spa", "es");

    public static final LanguageCode ARABIC = new LanguageCode("ARABIC", "ara", "ar");

    public static final LanguageCode BULGARIAN = new LanguageCode("BULGARIAN", "bul", "bg");

    public static final LanguageCode CATALAN = new LanguageCode("CATALAN", "cat", "ca");

    public static final LanguageCode CROATIAN = new LanguageCode("CROATIAN", "hrv", "hr");

    public static final LanguageCode CZECH = new LanguageCode("CZECH", "ces", "cs");

    public static final LanguageCode DANISH = new LanguageCode("DANISH", "dan", "da");

    public static final LanguageCode ESTONIAN = new LanguageCode("ESTONIAN", "est", "et");

    public static final LanguageCode FINNISH = new LanguageCode("FINNISH", "fin", "fi");

    public static final LanguageCode GREEK = new LanguageCode("GREEK", "ell", "el");

    /**
     * Hebrew is mapped to the older two-letter form iw, and Indonesian to in.
     */
    public static final LanguageCode HEBREW = new LanguageCode("HEBREW", "heb", "iw");

    public static final LanguageCode HINDI = new LanguageCode("HINDI", "hin", "hi");

    public static final LanguageCode HUNGARIAN = new LanguageCode("HUNGARIAN", "hun", "hu");

    public static final LanguageCode ICELANDIC = new LanguageCode("ICELANDIC", "isl", "is");

    public static final LanguageCode ITALIAN = new LanguageCode("ITALIAN", "ita", "it");

    public static final LanguageCode JAPANESE = new LanguageCode("JAPANESE", "jpn", "ja");

    public static final LanguageCode KAZAKH = new LanguageCode("KAZAKH", "kaz", "kk");

    public static final LanguageCode KOREAN = new LanguageCode("KOREAN", "kor", "ko");

    public static final LanguageCode LATVIAN = new LanguageCode("LATVIAN", "lav", "lv");

    public static final LanguageCode LITHUANIAN = new LanguageCode("LITHUANIAN", "lit", "lt");

    public static final LanguageCode NORWEGIAN = new LanguageCode("NORWEGIAN", "nor", "no");

    public static final LanguageCode POLISH = new LanguageCode("POLISH", "pol", "pl");

    public static final LanguageCode ROMANIAN = new LanguageCode("ROMANIAN", "ron", "ro");

    public static final LanguageCode RUSSIAN = new LanguageCode("RUSSIAN", "rus", "ru");

    public static final LanguageCode SERBIAN = new LanguageCode("SERBIAN", "srp", "sr");

    public static final LanguageCode SLOVAK = new LanguageCode("SLOVAK", "slk", "sk");

    public static final LanguageCode SWEDISH = new LanguageCode("SWEDISH", "swe", "sv");

    public static final LanguageCode TAGALOG = new LanguageCode("TAGALOG", "tgl", "tl");

    public static final LanguageCode TAMIL = new LanguageCode("TAMIL", "tam", "ta");

    public static final LanguageCode TELUGU = new LanguageCode("TELUGU", "tel", "te");

    public static final LanguageCode THAI = new LanguageCode("THAI", "tha", "th");

    public static final LanguageCode TURKISH = new LanguageCode("TURKISH", "tur", "tr");

    public static final LanguageCode URDU = new LanguageCode("URDU", "urd", "ur");

    public static final LanguageCode VIETNAMESE = new LanguageCode("VIETNAMESE", "vie", "vi");

    public static final LanguageCode MALAYSIAN = new LanguageCode("MALAYSIAN", "msa", "ms");

    public static final LanguageCode UKRAINIAN = new LanguageCode("UKRAINIAN", "ukr", "uk");

    public static final LanguageCode ARAMAIC = new LanguageCode("ARAMAIC", "arc", "en");
}
