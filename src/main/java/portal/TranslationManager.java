/*
 * Holds the interface strings as a key-to-text map read from a binary file: an int count followed
 * by that many modified-UTF strings of the form key=value. loadLanguage builds the file name from
 * a folder, a language code and an optional suffix plus .upt; if reading fails it clears the map
 * and falls back to the eng file through loadFile, which in turn loads the built-in key list on
 * failure. Callers then read text through getString, or through format, which fills numbered {n}
 * placeholders. A single shared instance comes from getInstance.
 */
package portal;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public class TranslationManager {
   private static TranslationManager instance;
   private boolean loaded = false;
   private boolean english = false;
   private HashMap strings;
   /** The language code of the strings asked for last. */
   private String language;
   final short zero = 0;
   private static final String[] STRING_KEYS = new String[]{"YES_BUTTON", "NO_BUTTON", "RESUME_PLAYBACK", "ENTER_BUTTON", "TOP_MENU_BUTTON", "SORT_TITLES_BUTTON", "HELP_BUTTON", "ADD_TO_MYSTUFF_BUTTON", "REMOVE_FROM_MYSTUFF_BUTTON", "CLOSE_BUTTON", "DELETE_ALL_BUTTON", "RUNTIME", "DOWNLOAD_BUTTON", "STREAM_BUTTON", "CANCEL_BUTTON", "VIEW_BUTTON", "REMOVE_BUTTON", "DOWNLOADS_TITLE", "NEWEST_CONTENT_FIRST_BUTTON", "OLDEST_CONTENT_FIRST_BUTTON", "NEWEST_RELEASE_FIRST_BUTTON", "OLDEST_RELEASE_FIRST_BUTTON", "A_TO_Z_BUTTON", "Z_TO_A_BUTTON", "MY_STUFF_METER", "OTHER_METER", "AVAILABLE_METER", "OVERVIEW_HELP_BUTTON", "OVERVIEW_HELP", "SORT_TITLES_HELP_BUTTON", "SORT_TITLES_HELP", "RSS_HELP_BUTTON", "RSS_HELP", "DOWNLOADING_HELP_BUTTON", "DOWNLOADING_HELP", "STORAGE_MANAGEMENT_HELP_BUTTON", "STORAGE_MANAGEMENT_HELP", "POPUP_TOP_MENU", "POPUP_RETURN_TO_LIVE_EXTRAS_BUTTON", "SORT_TITLES_TITLE", "LOADING_STATUS", "LOADING_DESCRIPTION", "MY_STUFF_CHANNEL_NAME", "CONTINUE_BUTTON", "BACK_BUTTON", "REMOVE_FROM_FAVORITES_WARNING_MESSAGE", "DELETE_ALL_DOWNLOADS_WARNING_MESSAGE", "UNAVAILABLE_PARENTAL_WARNING_MESSAGE", "UNAVAILABLE_DISC_RATING_WARNING_MESSAGE", "NO_DOWNLOADS_WARNING_MESSAGE", "DELETE_CONTENT_WARNING_MESSAGE", "WHATS_NEW_BUTTON", "LEGACY_LIVE_EXTRAS_AVAILABLE_HEADER", "LEGACY_NEW_CONTENT_DESCRIPTION", "LIVE_EXTRAS_UNAVAILABLE_ERROR_MESSAGE", "ERROR_NOT_CONNECTED", "ERROR_NETWORK_ACCESS_PROHIBITED", "EXIT_BUTTON", "TRY_AGAIN_BUTTON", "INSUFFICENT_DISC_SPACE_ERROR_MESSAGE", "CONNECTION_LOST_ERROR_MESSAGE", "INSUFFICENT_DISC_SPACE_ERROR_TITLE", "LEGACY_REINSERT_MESSAGE", "DOWNLOAD_STARVED_BUTTON_TEXT", "INSUFFICENT_BANDWIDTH_ERROR_TEXT", "DOWNLOAD_WAITING_TEXT", "LIVE_EXTRAS_CONNECTION_ERROR_MESSAGE", "PROFILE_TWO_PLAYER_REQUIRED_MESSAGE", "BDLIVE_UPDATE_REQUIRED"};

   public TranslationManager() {
      this.strings = new HashMap();
   }

   public static TranslationManager getInstance() {
      if (instance == null) {
         instance = new TranslationManager();
      }

      return instance;
   }

   /** The menu language: its three-letter code, as loaded by loadLanguage. */
   public String getLanguage() {
      return this.language;
   }

   /**
    * Replaces the map rather than only clearing it, and marks nothing loaded until the next load.
    */
   public void reset() {
      this.strings.clear();
      this.strings = new HashMap();
      this.loaded = false;
   }

   /**
    * tempStrArray is the same array as STRING_KEYS, so each key maps to its own name, e.g.
    * "YES_BUTTON" to "YES_BUTTON".
    */
   public void loadDefaults() {
      String[] tempStrArray = STRING_KEYS;

      for(int i = 0; i < tempStrArray.length; ++i) {
         this.strings.put(STRING_KEYS[i], tempStrArray[i]);
      }

      this.loaded = true;
   }

   /**
    * Entries are added on top of the current map, later duplicates winning. Streams are closed in
    * the finally block; on any failure, including a closing error, the defaults are loaded over
    * whatever was read.
    */
   public void loadFile(String fileName) {
      try {
         File file = new File(fileName);
         FileInputStream fis = null;
         DataInputStream dis = null;

         try {
            fis = new FileInputStream(file);
            dis = new DataInputStream(fis);
            // The file begins with a big-endian int count; a count of zero or less reads no
            // strings.
            int numStrings = dis.readInt();

            for(int i = 0; i < numStrings; ++i) {
               String curString = dis.readUTF();
               String key = this.extractKey(curString);
               String value = this.extractValue(curString);
               this.strings.put(key, value);
            }

            if (Language.JAPANESE.equals("eng")) {
               this.english = true;
            }

            this.loaded = true;
         } finally {
            if (dis != null) {
               dis.close();
            }

            if (fis != null) {
               fis.close();
            }

         }

      } catch (Exception e) {
         AppLog.logWithException("Critical error: could not load default translation!", e, 5);
         this.loadDefaults();
      }
   }

   public void loadLanguage(String path, String lang, String ext) {
      // Set before the file is opened, so it names the requested language even when the eng
      // fallback is used.
      this.language = lang;
      try {
         // With path "res", lang "fra" and ext "_hd" the file is res/fra_hd.upt on a
         // slash-separated system; a null ext adds nothing.
         File file = new File(path + File.separator + lang + (ext != null ? ext : "") + ".upt");
         FileInputStream fis = null;
         DataInputStream dis = null;

         try {
            fis = new FileInputStream(file);
            dis = new DataInputStream(fis);
            int numStrings = dis.readInt();

            for(int i = 0; i < numStrings; ++i) {
               String curString = dis.readUTF();
               String key = this.extractKey(curString);
               String value = this.extractValue(curString);
               this.strings.put(key, value);
            }

            if (LanguageCode.JAPANESE.matchesCode(lang)) {
               this.english = true;
            }

            this.loaded = true;
         } finally {
            if (dis != null) {
               dis.close();
            }

            if (fis != null) {
               fis.close();
            }

         }

      } catch (Exception e) {
         AppLog.logWithException("Exception loading translation; trying default translation!", e, 3);
         // The map is reset first so entries read before the failure do not mix with the fallback.
         this.reset();
         this.loadFile(path + File.separator + "eng" + (ext != null ? ext : "") + ".upt");
      }
   }

   /**
    * Splits at the first '=': "YES_BUTTON=Yes" gives key "YES_BUTTON" and value "Yes", and later
    * '=' signs stay in the value. A line with no '=' throws, which ends the load through its
    * catch.
    */
   protected String extractKey(String curString) {
      return curString.substring(0, curString.indexOf("="));
   }

   protected String extractValue(String curString) {
      return curString.substring(curString.indexOf("=") + "=".length());
   }

   /**
    * Null for a token that no load has put in the map.
    */
   public String getString(String token) {
      return (String)this.strings.get(token);
   }

   /**
    * Each {n} is replaced by args[n]: "Delete {0} of {1}" with {"3", "5"} gives "Delete 3 of 5". A
    * brace pair whose content is not a number or is out of range is copied unchanged, e.g. "a {x}
    * b" stays as is, and a "{" with no "}" ends the scan with the rest copied. The token must
    * exist, since a null string throws.
    */
   public String format(String token, String[] args) {
      StringBuffer sb = new StringBuffer();
      String str = this.getString(token);
      int curArgIndex = 0;
      int curPos = 0;
      int endOfArgIndex;

      do {
         curArgIndex = str.indexOf("{", curPos);
         endOfArgIndex = -1;
         if (curArgIndex != -1) {
            endOfArgIndex = str.indexOf("}", curArgIndex);
         }

         if (curArgIndex != -1 && endOfArgIndex != -1) {
            try {
               String x = str.substring(curArgIndex + "{".length(), endOfArgIndex);
               int index = Integer.parseInt(x);
               String value = args[index];
               sb.append(str.substring(curPos, curArgIndex));
               sb.append(value);
               curPos = endOfArgIndex + "}".length();
            } catch (Exception e) {
               // Copying up to, not past, the closing brace lets the next search start there; the
               // brace itself is copied with the text that follows.
               sb.append(str.substring(curPos, endOfArgIndex));
               curPos = endOfArgIndex;
            }
         } else if (endOfArgIndex != -1) {
            curPos = endOfArgIndex;
         }
      } while(curArgIndex != -1 && endOfArgIndex != -1);

      sb.append(str.substring(curPos));
      return sb.toString();
   }

   public boolean isEnglish() {
      return this.english;
   }
}
