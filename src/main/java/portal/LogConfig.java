package portal;

import java.util.Properties;

public class LogConfig extends Properties {
  
  /**
   * Created on the first getInstance call and shared after that.
   */
  private static LogConfig thisObj = null;
  
  private LogConfig() {
    super();
  }
    
  public static LogConfig getInstance() {
    if (thisObj == null) {
      thisObj = new LogConfig();
    }
    return thisObj;
  }
  
  /**
   * @return the logging level set by the user, as a number or as a name
   * such as "debug"; 5 if it is unset or unknown.
   * 
   */
  public int getLogLevel() {
    String level = this.getProperty("logging.level");
    // A missing or empty level gives 5.
    if (level == null || level.equals("")) {
    	return 5;
      
    }
    try {
    	// Numbers are returned unchecked, so "0" or "9" pass through as they are.
    	int intLevel = Integer.parseInt(level);
        return intLevel;
        
    } catch(Exception exc) {
        // check for property alias as string, like DEBUG        
    	 level = level.trim().toLowerCase();
         // Names are trimmed and case-insensitive. " 3" fails parseInt because of the space and
         // matches no name, so it gives 5.
         if (level.equals("debug")) return 1;
         if (level.equals("info")) return 2;
         if (level.equals("warn")) return 3;
         if (level.equals("error")) return 4;
    }
    return 5; //default
  }


  public boolean isLoggingOn() {
    return this.getBooleanProperty("logging.on",false);
  }
  
  
  /**
   * @return the mode of log i.e. file/console/both
   */
  
  public String getLogModes() {
    return this.getProperty("logging.modes","console");
  }  
      
  public String getLogFileName() {    
	  return this.getProperty("file.log.name","logv2.txt");
  }

  public String getLogFilePath() {
	  return this.getProperty("file.log.path","");
  }
  
  public boolean getBooleanProperty(String propName, boolean defaultVal) {
    if(propName == null) {
      return defaultVal;
    }
    String val = this.getProperty(propName);
    if (val == null) {
      return defaultVal;
    }    
    // Any value other than "true", in any case, counts as false.
    return "true".equalsIgnoreCase(val);
  }
  

}
