package portal;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * This class is used as an abstraction layer to read properties from a specific
 * properties file.
 * 
 */
public class PropertiesLoader {

	/**
	 * The full path of the properties file to load.
	 */
	private String path;

	/**
	 * Storage for the loaded properties values.
	 */
	private Properties properties;

	/**
	 * Initializes a new instance of the <code>PropertiesLoader</code> class using
	 * the specified <code>filePath</code>. The file path is resolved before the
	 * properties are loaded.
	 * 
	 * @param filePath
	 *            The full path of the properties file to be read synchronously.
	 */
	public PropertiesLoader(String filePath) {
		this(filePath, true);
	}

	/**
	 * Initializes a new instance of the <code>PropertiesLoader</code> class using
	 * the specified <code>filePath</code>, with an option to allow the file
	 * path to be resolved before loading the properties.
	 * 
	 * @param filePath
	 *            The full path of the properties file to be read synchronously.
	 * @param resolvePath
	 *            If true, the file path is resolved before it is used.
	 */
	public PropertiesLoader(String filePath, boolean resolvePath) {

		// When resolvePath is false the path is used exactly as passed, so the caller must supply
		// a path that is already usable.
		if (resolvePath) {
			this.path = BdPaths.resolvePath(filePath);
		} else {
			this.path = filePath;
		}

		// Loading happens eagerly here. A missing or unreadable file does not make the constructor
		// throw. The error is only logged, and every lookup then returns its default.
		this.ensureLoaded();
	}

	/**
	 * Gets the <code>boolean</code> value for the specified
	 * <code>name</code> found in the properties file.
	 * 
	 * @param name
	 *            The name of the boolean property value to find.
	 * @param defaultValue
	 *            The default value to return if the value cannot be parsed.
	 * @return Returns the boolean value corresponding to the specified name.
	 */
	public boolean getBoolean(String name, boolean defaultValue) {
		return ValueParser.parseBooleanOrDefault(this.getString(name), defaultValue);
	}

	/**
	 * Gets the <code>int</code> value for the specified <code>name</code>
	 * found in the properties file. If the value is not valid, 0 will be
	 * returned.
	 * 
	 * @param name
	 *            The name of the int property value to find.
	 * @return Returns The int value corresponding to the specified name.
	 */
	public int getInt(String name) {
		return this.getInt(name, 0);
	}

	/**
	 * Gets the <code>int</code> value for the specified <code>name</code>
	 * found in the properties file. If the value is not valid, the specified
	 * <code>defaultValue</code> will be returned.
	 * 
	 * @param name
	 *            The name of the int property value to find.
	 * @param defaultValue
	 *            The default value to return if the value of the specified
	 *            <code>name</code> cannot be parsed.
	 * @return Returns The int value corresponding to the specified name.
	 */
	public int getInt(String name, int defaultValue) {
		return ValueParser.parseIntOrDefault(this.getString(name), defaultValue);
	}

	/**
	 * Gets the <code>String</code> value for the specified <code>name</code>
	 * found in the properties file.
	 * 
	 * @param name
	 *            The name of the String property value to find.
	 * @return Returns The String value corresponding to the specified name.
	 */
	public String getString(String name) {
		return lookup(name, null);
	}

	/**
	 * Gets the <code>String</code> value for the specified <code>name</code>
	 * found in the properties file. If the value is not found, the specified
	 * <code>defaultValue</code> will be returned.
	 * 
	 * @param name
	 *            The name of the String property value to find.
	 * @param defaultValue
	 *            The default value to return if the value of the specified
	 *            <code>name</code> cannot be found.
	 * @return Returns The String value corresponding to the specified name.
	 */
	public String lookup(String name, String defaultValue) {

		// This is a no-op after construction. The Properties object is always non-null once the
		// constructor has returned.
		this.ensureLoaded();
		// Properties returns defaultValue when the key is absent. getString passes null, so getInt
		// and getBoolean hand null to ValueParser for missing keys.
		String value = this.properties.getProperty(name, defaultValue);

		// Every lookup is logged with its resolved value at level 400.
		Log.logAt(name + " = " + value, 400);

		return value;
	}

	/**
	 * Ensures the properties file is loaded.
	 */
	private void ensureLoaded() {

		if (this.properties != null) {
			return;
		}

		// The Properties object is assigned before loadFile runs. After a failed load the set
		// stays empty and ensureLoaded never retries.
		this.properties = new Properties();

		this.loadFile();
	}

	/**
	 * Loads the file containing the properties specified in the {@code path}
	 * field.
	 */
	private void loadFile() {

		try {

			Log.logAt("Loading properties from: " + this.path, 400);
			FileInputStream stream = new FileInputStream(this.path);

			try {
				this.properties.load(stream);
			} finally {
				// The stream is closed even when load throws. The outer catch then logs the
				// failure instead of propagating it.
				stream.close();
			}
		} catch (Exception ex) {
			Log.logAt("Error Loading Properties", 400);
			Log.logException(ex, true);
		}
	}
}
