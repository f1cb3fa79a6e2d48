/*
 * Builds one weather location, a ContentGroup, from parser callbacks. Each currentConditions or
 * forecastConditions tag starts a new ResponseItem, which is added to the group at once. Later
 * text is routed by the most recent tag name, either to the group or to that item. The id
 * attribute of the statusCode element becomes getId(), and getStatusText and getType always return
 * empty strings.
 */
package portal;

public class WeatherXmlHandler extends StatusParser {
    private ContentGroup weatherLocation = new ContentGroup();
    private String element;
    private int statusCode;
    private ResponseItem conditions;

    @Override // portal.StatusParser
    public void setCurrentTag(String tagName) throws UpdateRequiredException {
        this.element = tagName;
        if (this.element.equals("currentConditions")) {
            this.conditions = new ResponseItem();
            this.conditions.setCurrent(true);
            this.weatherLocation.addItem(this.conditions);
        } else if (this.element.equals("forecastConditions")) {
            this.conditions = new ResponseItem();
            this.conditions.setCurrent(false);
            this.weatherLocation.addItem(this.conditions);
        }
    }

    @Override // portal.StatusParser
    public void setStatusText(String text) throws UpdateRequiredException {
        // Location fields land in group setters with different names: city goes to label, country
        // to uri, currentDateTime to imageUri, currentSeason to summary and temperatureUnit to
        // category.
        if (this.element.equals("city")) {
            this.weatherLocation.setLabel(text);
        } else if (this.element.equals("country")) {
            this.weatherLocation.setUri(text);
        } else if (this.element.equals("currentDateTime")) {
            this.weatherLocation.setImageUri(text);
        } else if (this.element.equals("currentSeason")) {
            this.weatherLocation.setSummary(text);
        } else if (this.element.equals("temperatureUnit")) {
            this.weatherLocation.setCategory(text);
        } else if (this.element.equals("condition")) {
            // Values for condition fields that arrive before the first conditions tag are dropped.
            // parseIntOrDefault is given 8 as the default for condition and 75 for each
            // temperature field.
            if (this.conditions != null) {
                this.conditions.setCondition(ValueParser.parseIntOrDefault(text, 8));
            }
        } else if (this.element.equals("temperature")) {
            if (this.conditions != null) {
                this.conditions.setTemperature(ValueParser.parseIntOrDefault(text, 75));
            }
        } else if (this.element.equals("highTemperature")) {
            if (this.conditions != null) {
                this.conditions.setHighTemperature(ValueParser.parseIntOrDefault(text, 75));
            }
        } else if (this.element.equals("lowTemperature")) {
            if (this.conditions != null) {
                this.conditions.setLowTemperature(ValueParser.parseIntOrDefault(text, 75));
            }
        } else if (this.element.equals("dayOfWeek") && this.conditions != null) {
            this.conditions.setDayOfWeek(text);
        }
    }

    @Override // portal.StatusParser
    public void setAttribute(String name, String value) throws UpdateRequiredException {
        if (this.element.equals("statusCode") && name.equals("id")) {
            // Attributes of other elements, or other attributes of statusCode, leave the code at
            // its last value, which is 0 initially.
            this.statusCode = ValueParser.parseIntOrDefault(value, 0);
        }
    }

    @Override // portal.StatusParser
    public int getId() {
        return this.statusCode;
    }

    @Override // portal.StatusParser
    public String getStatusText() {
        return "";
    }

    @Override // portal.StatusParser
    public String getType() {
        return "";
    }

    public ContentGroup getWeather() {
        return this.weatherLocation;
    }
}
