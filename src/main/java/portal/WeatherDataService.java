/*
 * Builds weather requests as XML and sends them to a fixed service path on the host passed to the
 * constructor. Each fetch method builds a form body and passes it, with a new WeatherXmlHandler,
 * to sendRequest. It then returns whatever forecast that handler collected.
 */
package portal;

public class WeatherDataService extends DefaultHandler {
	private String baseUrl;

	public WeatherDataService(String bluDriveSVRS, Startable root) {
		super(root);
		// The host string is placed between the scheme and the path without any changes, so it may
		// include a port.
		baseUrl = new StringBuffer()
				.append("http://")
				.append(bluDriveSVRS)
				.append("/BDLiveServices/service.asmx/FeatureData")
				.toString();
	}

	public ContentGroup fetchLocationForecast(RegionInfo rr, String temperatureUnit) throws Exception {
		StringBuffer sb = new StringBuffer();
		// The XML is sent as the value of a form field named xmlString.
		sb.append("xmlString=");
		sb.append("<api type=\"FeatureData\" typeId=\"50\" messageType=\"Request\">");
		sb.append("<feature type=\"Weather\" typeId=\"11\" action=\"ReceiveLocationForecast\">");
		sb.append("<location>");
		// domestic?
		if (rr.isDomestic()) {
			sb.append("<locationName>");
			sb.append(rr.getCode());
			sb.append("</locationName>");
			sb.append("<locationCountry>");
			sb.append(rr.getCountry());
			sb.append("</locationCountry>");
			sb.append("</location>");
			sb.append("<temperatureUnit>");
			sb.append(temperatureUnit);
			sb.append("</temperatureUnit>");
			sb.append("</feature>");
			sb.append("</api>");
		} else {
			sb.append("<locationName>");
			sb.append(rr.getCode());
			sb.append("</locationName>");
			sb.append("<locationStateProvince>");
			sb.append(rr.getZone());
			sb.append("</locationStateProvince>");
			sb.append("<locationCountry>");
			sb.append(rr.getCountry());
			sb.append("</locationCountry>");
			sb.append("<locationZip>");
			sb.append(rr.getRegion());
			sb.append("</locationZip>");
			sb.append("</location>");
			sb.append("<temperatureUnit>");
			sb.append(temperatureUnit);
			sb.append("</temperatureUnit>");
			sb.append("</feature>");
			sb.append("</api>");			
		}

		// The handler is filled during sendRequest, so getWeather is read only after that call
		// returns.
		WeatherXmlHandler wps = new WeatherXmlHandler();
		sendRequest(sb.toString(), baseUrl, wps);
		return wps.getWeather();
	}

	public ContentGroup fetchForecast(String temperatureUnit) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("xmlString=");
		sb.append("<api type=\"FeatureData\" typeId=\"50\" messageType=\"Request\">");
		sb.append("<feature type=\"Weather\" typeId=\"11\" action=\"ReceiveForecast\">");
		sb.append("<temperatureUnit>");
		sb.append(temperatureUnit);
		sb.append("</temperatureUnit>");
		sb.append("</feature>");
		sb.append("</api>");

		WeatherXmlHandler wps = new WeatherXmlHandler();
		sendRequest(sb.toString(), baseUrl, wps);
		return wps.getWeather();
	}

}
