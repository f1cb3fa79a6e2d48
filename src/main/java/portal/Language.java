package portal;

/**
 * The languages that can be identified by a stream.
 * 
 */
public class Language {

	/**
	 * The English language.
	 */
	public static final Language ENGLISH = new Language("English");

	/**
	 * The French language.
	 */
	public static final Language FRENCH = new Language("French");

	/**
	 * The Spanish language.
	 */
	public static final Language SPANISH = new Language("Spanish");

	/**
	 * The Dutch language.
	 */
	public static final Language DUTCH = new Language("Dutch");

	/**
	 * The Norwegian language.
	 */
	public static final Language NORWEGIAN = new Language("Norwegian");

	/**
	 * The Danish language.
	 */
	public static final Language DANISH = new Language("Danish");

	/**
	 * The Swedish language.
	 */
	public static final Language SWEDISH = new Language("Swedish");

	/**
	 * The Finnish language.
	 */
	public static final Language FINNISH = new Language("Finnish");

	/**
	 * The Icelandic language.
	 */
	public static final Language ICELANDIC = new Language("Icelandic");

	/**
	 * The German language.
	 */
	public static final Language GERMAN = new Language("German");

	/**
	 * The Italian language.
	 */
	public static final Language ITALIAN = new Language("Italian");

	/**
	 * The Japanese language.
	 */
	public static final Language JAPANESE = new Language("Japanese");

	/**
	 * The Chinese language.
	 */
	public static final Language CHINESE = new Language("Chinese");

	/**
	 * The Thai Language.
	 */
	public static final Language THAI = new Language("Thai");

	/**
	 * The Korean language.
	 */
	public static final Language KOREAN = new Language("Korean");

	/**
	 * The Indonesian language.
	 */
	public static final Language INDONESIAN = new Language("Indonesian");

	/**
	 * The Malaysian language.
	 */
	public static final Language MALAYSIAN = new Language("Malaysian");

	/**
	 * The Polish language.
	 */
	public static final Language POLISH = new Language("Polish");

	/**
	 * The Russian language.
	 */
	public static final Language RUSSIAN = new Language("Russian");

	/**
	 * The Arabic language.
	 */
	public static final Language ARABIC = new Language("Arabic");

	/**
	 * The Ukrainian language.
	 */
	public static final Language UKRAINIAN = new Language("Ukranian");

	/**
	 * The Czech language.
	 */
	public static final Language CZECH = new Language("Czech");
	/**
	 * The Hungarian language.
	 */
	public static final Language HUNGARIAN = new Language("Hungarian");

	/**
	 * The Greek language.
	 */
	public static final Language GREEK = new Language("Greek");

	/**
	 * The Hebrew language.
	 */
	public static final Language HEBREW = new Language("Hebrew");

	/**
	 * The Croatian language.
	 */
	public static final Language CROATIAN = new Language("Croatian");
	/**
	 * The Slovenian language.
	 */
	public static final Language SLOVENIAN = new Language("Slovenian");

	/**
	 * The Turkish language.
	 */
	public static final Language TURKISH = new Language("Turkish");

	/**
	 * The Bulgarian language.
	 */
	public static final Language BULGARIAN = new Language("Bulgarian");
	/**
	 * The Romanian language.
	 */
	public static final Language ROMANIAN = new Language("Romanian");

	/**
	 * The Serbian language.
	 */
	public static final Language SERBIAN = new Language("Serbian");

	/**
	 * The Latvian language.
	 */
	public static final Language LATVIAN = new Language("Latvian");

	/**
	 * The Lithuanian language.
	 */
	public static final Language LITHUANIAN = new Language("Lithuanian");

	/**
	 * The Portuguese language.
	 */
	public static final Language PORTUGUESE = new Language("Portuguese");

	/**
	 * The Cantonese language.
	 */
	public static final Language CANTONESE = new Language("Cantonese");

	/**
	 * The Mandarin language.
	 */
	public static final Language MANDARIN = new Language("Mandarin");

	/**
	 * The Flemish language.
	 */
	public static final Language FLEMISH = new Language("Flemish");
	/**
	 * The Estonian language.
	 */
	public static final Language ESTONIAN = new Language("Estonian");

	/**
	 * The English RNIB language tag.
	 */
	public static final Language ENGLISH_RNIB = new Language("English RNIB");

	/**
	 * The Brazilian Portuguese Language.
	 */
	public static final Language BRAZILIAN_PORTUGUESE = new Language("Brazilian Portuguese");

	/**
	 * The Continental Portuguese language.
	 */
	public static final Language EURO_PORTUGUESE = new Language("Euro Portuguese");

	/**
	 * The English Subtitled for the Deaf or Hard of Hearing tag.
	 */
	public static final Language ENGLISH_SDH = new Language("English SDH");

	/**
	 * The Slovak language.
	 */
	public static final Language SLOVAK = new Language("Slovak");

	/**
	 * The Hindi language.
	 */
	public static final Language HINDI = new Language("Hindi");

	/**
	 * The Tagalog language.
	 */
	public static final Language TAGALOG = new Language("Tagalog");

	/**
	 * The Bahasa language.
	 */
	public static final Language BAHASA = new Language("Bahasa");

	/**
	 * The Traditional Chinese language.
	 */
	public static final Language TRADITIONAL_CHINESE = new Language("Traditional Chinese");

	/**
	 * The Simplified Chinese language.
	 */
	public static final Language SIMPLIFIED_CHINESE = new Language("Simplified Chinese");

	/**
	 * The Aramaic language.
	 */
	public static final Language ARAMAIC = new Language("Aramaic");

	/**
	 * Regional and variant constants are separate values. LATIN_SPANISH is not equal to SPANISH,
	 * and the same holds for the French, Portuguese, English, Chinese and Mandarin variants. Code
	 * matching a base language must list each variant it accepts. The name strings are also what
	 * toString returns, so editing one changes both display and equality.
	 */
	public static final Language LATIN_SPANISH = new Language("Latin Spanish");

	public static final Language CASTILIAN_SPANISH = new Language("Castilian Spanish");

	public static final Language PARISIAN_FRENCH = new Language("Parisian French");

	public static final Language CANADIAN_FRENCH = new Language("Canadian French");

	public static final Language CATALAN = new Language("Catalan");

	public static final Language KAZAKH = new Language("Kazakh");

	public static final Language TAMIL = new Language("Tamil");

	public static final Language TELUGU = new Language("Telugu");

	public static final Language URDU = new Language("Urdu");

	public static final Language AUSTRIAN = new Language("Austrian");

	/**
	 * UK_ENGLISH, US_ENGLISH and AUSTRALIAN_ENGLISH are each distinct from ENGLISH, ENGLISH_SDH
	 * and ENGLISH_RNIB.
	 */
	public static final Language UK_ENGLISH = new Language("UK English");

	public static final Language AUSTRALIAN_ENGLISH = new Language("Austrailian English");

	public static final Language US_ENGLISH = new Language("US English");

	public static final Language VIETNAMESE = new Language("Vietnamese");

	/**
	 * MANDARIN_TWN and MANDARIN_PRC are distinct from MANDARIN and from the Chinese constants.
	 */
	public static final Language MANDARIN_TWN = new Language("Mandarin TWN");

	public static final Language MANDARIN_PRC = new Language("Mandarin PRC");

	/**
	 * This is the name of the language.
	 */
	private String name;

	/**
	 * Determines if the specified object is equal to this instance.
	 * 
	 * @param o
	 *            The object to compare.
	 * @return True if the objects are equal, otherwise; false.
	 */
	public boolean equals(Object o) {
		// Equality compares names rather than identity, so two instances with the same name are
		// equal. A null argument returns false because of instanceof.
		return (o instanceof Language) && ((Language) o).name.equals(this.name);
	}

	/**
	 * Returns a hash code for this language.
	 * 
	 * @return The hash code.
	 */
	public int hashCode() {
		// The hash comes from the name, which keeps it consistent with equals. Constants with the
		// same name hash alike.
		return this.name.hashCode();
	}

	/**
	 * Returns the name of the language.
	 * 
	 * @return The name of the language.
	 */
	public String toString() {
		// Returns the stored name unchanged, so this is the string shown to the user.
		return this.name;
	}

	/**
	 * Initializes a new instance of the <code>Language</code> class.
	 * 
	 * @param name
	 *            The name of the language.
	 */
	private Language(String name) {
		// The private constructor keeps the set of languages fixed to the constants declared
		// above. Every name passed in is a non-null literal.
		this.name = name;
	}
}
