/*
 * Sends one HTTP request and reports its status code. open sets the method and flags, copies the
 * request headers and lets configure adjust the connection. It then writes any XML body as UTF-8,
 * opens the response stream, keeps the Date header and returns the response code. post is open
 * with POST and with output, input and redirects turned on. The connection and streams stay in
 * fields until close, so getResponseReader reads the latest response.
 */
package portal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This class wraps the HttpURLConnection so that requests with and without
 * an XML body use the same entry point. The result of a request is the
 * HTTP response code.
 */
public class NetworkConnection
{
	private HttpURLConnection httpURLConnection;
	
	//this will be set from the http response header date. 
	private String serverResponseTimeStamp = "";
	private InputStream inputStream;
	private OutputStream outputStream;


	public int open(
			URL url,
			HttpHeaders requestHeaders,
			String requestMethod,
			boolean doOutput,
			boolean doInput,
			boolean followRedirect,
			String xmlBody) throws Exception
	{
		//get the instance of the httpUrlConnection. Work with this only to process.
		httpURLConnection = (HttpURLConnection) url.openConnection();
		// Every setting and header must be applied before the body is written, because
		// getOutputStream connects and HttpURLConnection rejects request properties after
		// connecting.
		httpURLConnection.setRequestMethod(requestMethod); 
		httpURLConnection.setDoOutput(doOutput); 
		httpURLConnection.setDoInput(doInput);
		httpURLConnection.setInstanceFollowRedirects(followRedirect);
		
		//subclasses can configure the connection further
		
		applyRequestHeaders(requestHeaders);
		// configure runs after the headers, so an override can replace a header set from
		// requestHeaders.
		configure(httpURLConnection);
		
		// With a null body nothing is written, and the request goes out when the response stream
		// is opened.
		if(xmlBody != null)
		{
			writeRequestBody(xmlBody);			
		}

		// HttpURLConnection throws an IOException here for error statuses such as 404, so open
		// returns a code only when the response stream could be opened.
		inputStream = httpURLConnection.getInputStream();
		
		readHeaders();
		return fetchResponseCode();
	}

	protected void configure(HttpURLConnection connection) throws Exception
	{
	}
	
	private int fetchResponseCode() throws IOException
	{
		int responseCode = httpURLConnection.getResponseCode();
		Log.logAt("HTTP Response Code = " + responseCode, 300);
		return responseCode;
	}
	
	//set the server response timestamp
	private void readHeaders()
	{
		Log.logAt("Response Headers: ", 300);
		
		boolean parsed = false;
		// Index 0 holds the status line with a null key, so the scan continues past it; it stops
		// at the first index with neither key nor value, or after index 9. Example: a Date header
		// at index 3 is stored, one at index 12 is never seen and serverResponseTimeStamp stays
		// "".
		for(int i = 0 ; i < 10 && !parsed; i++)
		{
			String key = httpURLConnection.getHeaderFieldKey(i);
			String value = httpURLConnection.getHeaderField(i);
			
			if(key != null && key.equalsIgnoreCase("Date"))
			{
				serverResponseTimeStamp = value;
				Log.logAt("serverResponseTimeStamp = " + serverResponseTimeStamp, 300);
			}
			
			if( key == null && value == null)
			{
				parsed = true;
			}
		}
	}

	private void applyRequestHeaders(HttpHeaders requestHeaders)
	{
		Log.logAt("Request Headers: ", 300);
		// Headers are set in list order and setRequestProperty replaces earlier values, so for a
		// repeated name the last one wins.
		for(int i = 0; i < requestHeaders.size(); i++)
		{
			String propertyKey = requestHeaders.getName(i);
			String propertyValue = requestHeaders.getValue(i);
			Log.logAt(propertyKey + " = " + propertyValue, 300);
			httpURLConnection.setRequestProperty(propertyKey, propertyValue);
		}
	}

	public int post(String url, HttpHeaders headers, String requestBody) throws Exception
	{
		// A malformed url string throws MalformedURLException before any connection is made.
		return post(new URL(url), headers, requestBody);
	}

	public int post(URL url, HttpHeaders headers, String requestBody) throws Exception
	{
		Log.logAt("POST url = " + url, 400);
		return open(url, headers, "POST", true, true, true, requestBody);
	}

	public BufferedReader getResponseReader() throws IOException
	{
		// Valid only after open; until then the connection field is null.
		InputStreamReader inputStreamReader = new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8");
		return new BufferedReader(inputStreamReader);
	}
	
	private void writeRequestBody(String xml)throws Exception
	{
		Log.logAt("Request XML: " + xml, 300);
		outputStream = httpURLConnection.getOutputStream();
		OutputStreamWriter outputWriter = new OutputStreamWriter( outputStream, "UTF-8" );
		outputWriter.write(xml);
		outputWriter.flush();
		outputWriter.close();
		outputStream.close();
	}
	
	public void close()
	{
		Log.logAt("Network.close() start", 300);

		// Each step has its own try, so a failure is logged and the remaining steps still run;
		// close may also be called before open, since every field is checked for null.
		try
		{
			Log.logAt("httpURLConnection.disconnect() start", 300);
			if(httpURLConnection != null)
			{
				httpURLConnection.disconnect();
			}
			Log.logAt("httpURLConnection.disconnect() end", 300);
		}
		catch(Exception e)
		{
			Log.logThrowable(e);
		}

		try
		{
			Log.logAt("inputStream.close() start", 300);
			if(inputStream != null)
			{
				inputStream.close();
			}
			Log.logAt("inputStream.close() end", 300);
		}
		catch(Exception e)
		{
			Log.logThrowable(e);
		}

		try
		{
			Log.logAt("outputStream.close() start", 300);
			if(outputStream != null)
			{
				outputStream.close();
			}
			Log.logAt("outputStream.close() end", 300);
		}
		catch(Exception e)
		{
			Log.logThrowable(e);
		}

		Log.logAt("Network.close() end", 300);
	}
}
