/*
 * Static helpers turn strings into numbers, booleans and dates, and return a default after logging
 * instead of throwing. They also format hex ids as dashed UUID strings and read the disc and
 * certificate ids. Public static override fields take precedence over both ids. The certificate id
 * is cached after the first successful read.
 */
package portal;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.bluray.ti.DiscManager;

public class ValueParser {
  /** Cached certificate id. */
  private static String cachedCertId;

  public static long parseSecondsToNanos(String seconds) {
    float value = parseFloatOrDefault(seconds, 0);
    // Float keeps only about seven significant digits, so long or precise values lose digits
    // before scaling.
    return (long)(value * 1000000000.0);
  }

  /**
   * A null value also throws inside parseInt and so yields the default.
   */
  public static int parseIntOrDefault(String value, int defaultValue) {
    try {
      return Integer.parseInt(value);
    } catch (Exception ex) {
      Log.logAt("Exception parsing " + value + " as int. Returning default value, " + defaultValue, 200);
    }
    return defaultValue;
  }
  
  public static long parseLongOrDefault(String value, long defaultValue) {
  	try {
  		return Long.parseLong(value);
  	} catch (Exception ex) {
  		Log.logAt("Exception parsing " + value + " as long. Returning default value, " + defaultValue, 200);
  	}
  	return defaultValue;
  }

  public static float parseFloatOrDefault(String value, float defaultValue) {
    try {
      return Float.parseFloat(value);
    } catch (Exception ex) {
      Log.logAt("Exception parsing " + value + " as float. Returning default value, " + defaultValue, 200);
    }
    return defaultValue;
  }

  public static boolean parseBooleanOrDefault(String value, boolean defaultValue) {
    try {
      // Only a null value reaches the catch. Any other string that is not true, yes or 1 returns
      // false, not the default.
      return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes") || value.equals("1");
    } catch (Exception ex) {
      Log.logAt("Exception parsing " + value + " as boolean. Returning default value, " + defaultValue, 200);
    }
    return defaultValue;
  }

  /**
   * Tries the 12-hour form with AM/PM first, then the date-only form.
   */
  public static Calendar parseDateOrDefault(String value, Calendar defaultValue) {
    try {
      // Assume "04/03/2008 12:00:00 AM"
      DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
      return parseCalendar(formatter, value);
    } catch (Exception ex) {
      Log.logAt("Exception parsing " + value + " as date.  Trying MM/dd/yyyy.", 200);
      try {
        // Assume instead "04/03/2008"
        DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        return parseCalendar(formatter, value);
      } catch (ParseException ex2) {
        Log.logAt("Exception parsing " + value + " as date. Returning default value, " + defaultValue, 200);
      }
    }
    return defaultValue;
  }

  private static Calendar parseCalendar(DateFormat formatter, String value) throws ParseException {
    Date date = formatter.parse(value);
    // The calendar uses the default time zone and locale.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendar;
  }
  
  public static String formatUuid(String id) {
  	// Shorter ids are left-padded with zeros to 32 characters; for example "1A2B" becomes
  	// "00000000-0000-0000-0000-000000001A2B". Characters beyond 32 are dropped.
  	if (id.length() < 32) {
  		char[] lead = new char[32];
  		for (int i = 0; i < 32; i++) {
  			int padding = 32 - id.length();
  			if (i < padding) {
  				lead[i] = '0';
  			} else {
  				lead[i] = id.charAt(i - padding);
  			}
  		}
  		id = new String(lead);
  	}
  	StringBuffer buf = new StringBuffer();
  	buf.append(id.substring(0, 8));
  	buf.append("-");
  	buf.append(id.substring(8, 12));
  	buf.append("-");
  	buf.append(id.substring(12, 16));
  	buf.append("-");
  	buf.append(id.substring(16, 20));
  	buf.append("-");
  	buf.append(id.substring(20, 32));
  	return buf.toString();
  }
  
  public static String toUuid(byte[] id) {
  	// Sixteen bytes give the 32 hex characters that formatUuid splits into 8-4-4-4-12.
  	return formatUuid(toHex(id));
  }

  public static String getFormattedDiscId() {
  	return formatUuid(getDiscId());
  }
  
  public static String discIdOverride;
  
  public static String getDiscId() {
  	if (discIdOverride != null) {
  		return discIdOverride;
  	}
    return DiscManager.getDiscManager().getCurrentDisc().getId();
  }

  public static String certIdOverride;
  
  public static String getCertificateId() {
  	if (certIdOverride != null) {
  		return certIdOverride;
  	}
    if (cachedCertId != null) {
    	return cachedCertId;
    }
    try {
    	StringBuffer buf = new StringBuffer();
    	buf.append(System.getProperty("bluray.vfs.root"));
    	buf.append(File.separator);
    	buf.append("CERTIFICATE");
    	buf.append(File.separator);
    	buf.append("id.bdmv");
    	RandomAccessFile file = new RandomAccessFile(buf.toString(), "r");
    	byte[] chunk = new byte[4];
    	try {
    		// Four bytes at offset 40 of id.bdmv under the VFS root are the id.
    		file.seek(40);
    		file.read(chunk);
    	} finally {
    		file.close();
    	}
    	// Lowercased here, while toHex itself returns uppercase.
    	cachedCertId = toHex(chunk).toLowerCase();
    	return cachedCertId;
    } catch (Exception e) {
    	e.printStackTrace();
    }
    // Failures are not cached, so the next call reads the file again.
    return "00000000";
  }

  public static String toHex(byte[] bytes) {
  	StringBuffer buf = new StringBuffer();
  	for (int i = 0; i < (bytes).length; i++) {
  		// Bytes below 0x10 get a leading zero so each byte gives exactly two characters: 0x0A
  		// gives "0A".
  		if (unsigned(bytes[i]) < 0x10) {
  			buf.append('0');
  		}
  		buf.append(Integer.toHexString(unsigned(bytes[i])).toUpperCase());
  	}
  	return buf.toString();
  }

  private static int unsigned(byte b) {
  	// The cast sign-extends negative bytes to 0xFFFF, and the mask brings them back into 0 to 255,
  	// so -1 gives 255.
  	return (char)b & 0xFF;
  }
}
