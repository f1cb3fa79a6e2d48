/*
 * Reads Blu-ray system properties as exact text flags; a failed lookup is caught, so neither check
 * throws.
 */
package portal;

public class ProfileChecks {

	public static boolean isNetworkDisconnected() {
		return "NO".equals(getSystemProperty("bluray.network.connected"));
	}

	public static boolean isNotProfile2() {
		return !"YES".equals(getSystemProperty("bluray.profile.2"));
	}
	
	private static String getSystemProperty(String name) {
		try {
			return System.getProperty(name);
		} catch (Exception e) {
      return "";
		}
	}
}
