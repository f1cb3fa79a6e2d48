/*
 * Reads a properties file from the disc's virtual file system and answers string and boolean
 * lookups from it. One lazily created instance builds the path from the VFS root and a disc id
 * (the no-argument constructor passes a fixed id) and loads the file during construction. Later
 * lookups call ensureLoaded, which does nothing once the Properties object exists. Load and lookup
 * failures are swallowed, so callers get their default value instead.
 */
package portal;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * used to read boot config
 */

public class BootConfig {

	private static BootConfig instance;

	private Properties properties;
	
	private String filePath;
	
		
	/**
	 * The instance is created on the first call; every later call returns that same object.
	 */
	public static BootConfig getInstance() {
		
		if (BootConfig.instance == null)
			BootConfig.instance = new BootConfig();
		
		return BootConfig.instance;
	}
	
	private BootConfig() {
		this("88888");
	}
    
	private BootConfig(String discId) {
        this.filePath = this.buildFilePath(discId);
        this.ensureLoaded();
    }
	
    public boolean isTrackingEnabled() {
        // Tracking stays on unless the file sets trackingEnabled to a value other than "true".
        return this.getBoolean("trackingEnabled", true);
    }
	
	public boolean getBoolean(String key, boolean defaultValue) {
        try {
            String val = getString(key);
            if (val == null)
                return defaultValue;
            else {
                // Any value other than "true" in any letter case, such as "yes" or "1", gives
                // false rather than the default.
                return "true".equalsIgnoreCase(val);
            }
        } catch (Exception x) {
        }

        return defaultValue;
    }
	
	public String getString(String key) {
		return this.getString(key, null);
	}	
		
	public String getString(String key, String defaultValue) {
        try {
            this.ensureLoaded();

            String value = properties.getProperty(key);
            if (value == null) {
                return defaultValue;
            } else {
                // Values are trimmed, so "true " with a trailing space still counts as true.
                return value.trim();
            }
        } catch (Exception x) {
            return defaultValue;
        }
    }
	
	private void ensureLoaded() {
		// Loading happens at most once, even if it failed: a missing file leaves an empty
		// Properties, and every later lookup returns its default.
		if (this.properties != null)
            return;

        // lets load the file
        
        this.properties = new Properties();
        this.loadFile();
    }
	
	private void loadFile() {
        try {
            FileInputStream input = new FileInputStream(this.filePath);
            try {
                properties.load(input);
            } finally {
                input.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * With disc id "88888" this gives <VFS root>/BDMV/JAR/88888/boot.properties, using the
	 * platform's file separator.
	 */
	private String buildFilePath(String discId) {
        StringBuffer buf = new StringBuffer();
        buf.append(BluRayEnvironment.getVfsRootFile().getAbsolutePath());
        buf.append(File.separator);
        buf.append("BDMV");
        buf.append(File.separator);
        buf.append("JAR");
        buf.append(File.separator);
        buf.append(discId);
        buf.append(File.separator);
        buf.append("boot.properties");
        return buf.toString();
    }
	
	
}
