// Stand-in for the studio's BD-Live server: the FeatureData service and the files its replies name.
package bdlive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves, on 127.0.0.1, POST /BDLiveServices/service.asmx/FeatureData (a raw "xmlString=" body,
 * not form-decoded) and plain GETs of the files in its data folder. Every reply is computed from
 * the request and the data folder: XML files have "{base}" replaced by this server's address, and
 * GetGuide lists the offsets of each subcategory read from the catalog's module files; MediaFeed
 * Get names the stream of a content item read from its stream file (streams/); the weather
 * comes from the table weather.xml, the local time and the forecast's dates from the clock; the
 * RSS feed providers of a language and a provider's items from the table feeds.xml. The media
 * files (.mts) go out at the system property bdlive.rate bytes per second, as over a player's
 * link (unset or 0: at once).
 */
public class BdLiveServer implements HttpHandler
{
    /** The seasons by quarter of the year, from December on. */
    private static final String[] SEASONS = { "Winter", "Spring", "Summer", "Fall" };

    /** The counts of a stats report. */
    private static final String[] COUNTS = { "dataStarvedEventCount", "sceneSelectionCount", "chapterSkipCount",
        "timeBarShownCount" };

    private final File dataDir;
    private HttpServer server;

    public BdLiveServer(File dataDir)
    {
        this.dataDir = dataDir;
    }

    /**
     * Starts a server on 127.0.0.1 at the given port (0 picks a free one).
     */
    public static BdLiveServer start(File dataDir, int port) throws Exception
    {
        BdLiveServer s = new BdLiveServer(dataDir);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s);
        // A slow media file does not hold up the other requests.
        s.server.setExecutor(Executors.newCachedThreadPool());
        s.server.start();
        return s;
    }

    /** The host[:port] clients put after "http://". */
    public String getHost()
    {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    public void handle(HttpExchange ex)
    {
        try
        {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/service.asmx/FeatureData"))
            {
                String body = new String(readAll(ex.getRequestBody()), "UTF-8");
                if (body.startsWith("xmlString="))
                    body = body.substring("xmlString=".length());
                if (body.indexOf('<') < 0)
                    body = URLDecoder.decode(body, "UTF-8");
                Document request = parse(body);
                String reply = featureData(request, ex, base);
                // The action and the reply's status, as a server's request log.
                Element feature = (Element) request.getElementsByTagName("feature").item(0);
                System.out.println("BD-Live stand-in: " + (feature == null ? "" : feature.getAttribute("action")) + ": "
                    + reply.replaceAll(".*<statusCode[^>]*>([^<]*)<.*", "$1"));
                reply(ex, 200, "text/xml", reply.getBytes("UTF-8"));
                return;
            }
            File f = new File(dataDir, path);
            if (path.indexOf("..") >= 0 || !f.isFile())
            {
                reply(ex, 404, "text/plain", "Not found".getBytes("UTF-8"));
                return;
            }
            reply(ex, 200, path.endsWith(".png") ? "image/png" : "text/xml", served(f, base));
        }
        catch (Exception e)
        {
            try
            {
                reply(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
            }
            catch (Exception ignore)
            {
            }
        }
    }

    /**
     * Answers one FeatureData request by its feature action.
     */
    private String featureData(Document request, HttpExchange ex, String base) throws Exception
    {
        Element feature = (Element) request.getElementsByTagName("feature").item(0);
        String action = feature == null ? "" : feature.getAttribute("action");
        StringBuffer out = new StringBuffer();
        if ("GetGuide".equals(action))
        {
            Element mfeed = (Element) feature.getElementsByTagName("mfeed").item(0);
            if (Integer.parseInt(mfeed.getAttribute("bootloaderVersion")) < 1)
                return status(out, 400, "Error", "Invalid bootloader version");
            // The content's feed, or an ad feed by its id.
            String id = mfeed.getAttribute("id");
            String file = id.length() == 0 || id.equalsIgnoreCase(load("catalog/categories.xml").getDocumentElement()
                .getAttribute("feedId")) ? "catalog/categories.xml" : adFeed(id);
            if (file == null)
                return status(out, 404, "FeedNotFound", "No feed " + escape(id));
            Element feed = load(file).getDocumentElement();
            String version = ex.getRequestHeaders().getFirst("Version");
            status(out, 100, "Success", "OK");
            out.append("<mfeed id=\"").append(feed.getAttribute("feedId")).append("\"><guide version=\"")
                .append(version == null ? "1" : version).append("\">");
            out.append("<resourceFile type=\"").append(file.startsWith("ads/") ? "AdXml" : "CategoryXml")
                .append("\" uri=\"").append(base).append("/").append(file).append("\" fileSizeInBytes=\"")
                .append(served(new File(dataDir, file), base).length).append("\"/>");
            if (file.startsWith("ads/"))
                out.append("<contentViewCount>").append(feed.getAttribute("contentViewCount")).append("</contentViewCount>");
            else
                appendOffsets(out, file);
            out.append("</guide></mfeed>");
            return wrap(out);
        }
        if ("Get".equals(action) && "MediaFeed".equals(feature.getAttribute("type")))
            return mediaFeed(feature, out);
        if ("GetStudioCookie".equals(action))
        {
            // A new cookie for the player that asks; it keeps it from then on.
            status(out, 100, "Success", "OK");
            out.append("<studioCookie>").append(UUID.randomUUID()).append("</studioCookie>");
            return wrap(out);
        }
        if ("ReportStats".equals(action))
        {
            Element mfeed = (Element) feature.getElementsByTagName("mfeed").item(0);
            if (mfeed == null || mfeed.getElementsByTagName("metrics").getLength() == 0)
                return status(out, 400, "Error", "No stats in report");
            StringBuffer counts = new StringBuffer();
            for (int i = 0; i < COUNTS.length; i++)
                counts.append(' ').append(COUNTS[i]).append('=').append(escape(text(mfeed, COUNTS[i])));
            status(out, 100, "Success", "Stats received for " + escape(mfeed.getAttribute("id")) + ":" + counts);
            return wrap(out);
        }
        if ("GetAdSlot".equals(action))
            return adSlots(feature, out);
        if ("GetNextAd".equals(action))
            return nextAd(feature, out);
        if ("Weather".equals(feature.getAttribute("type"))
            && ("ReceiveForecast".equals(action) || "ReceiveLocationForecast".equals(action)))
            return weather(feature, out);
        if ("ReceiveLocalTime".equals(action) && "Utility".equals(feature.getAttribute("type")))
        {
            status(out, 100, "Success", "OK");
            out.append("<currentLocalTime>").append(new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
                .format(new Date())).append("</currentLocalTime>");
            return wrap(out);
        }
        if ("WebAggregator".equals(feature.getAttribute("type"))
            && ("GetRSSFeedProviders".equals(action) || "GetRSSFeedItems".equals(action)))
            return rss(feature, action, out, base);
        return status(out, 404, "Error", "Unknown action " + escape(action));
    }

    /**
     * From the table feeds.xml: the providers of the requested language, or the items of the
     * requested provider in that language.
     */
    private String rss(Element feature, String action, StringBuffer out, String base) throws Exception
    {
        String language = text(feature, "language");
        String providerId = text(feature, "providerId");
        NodeList providers = parse(new String(served(new File(dataDir, "feeds.xml"), base), "UTF-8"))
            .getElementsByTagName("provider");
        StringBuffer found = new StringBuffer();
        boolean known = false;
        for (int i = 0; i < providers.getLength(); i++)
        {
            Element p = (Element) providers.item(i);
            if (!language.equalsIgnoreCase(p.getAttribute("language")))
                continue;
            if ("GetRSSFeedProviders".equals(action))
                found.append("<provider id=\"").append(escape(p.getAttribute("id"))).append("\" name=\"")
                    .append(escape(p.getAttribute("name"))).append("\" providerImage=\"")
                    .append(escape(p.getAttribute("providerImage"))).append("\" isDefault=\"")
                    .append(p.getAttribute("isDefault")).append("\"></provider>");
            else if (providerId.equals(p.getAttribute("id")))
            {
                known = true;
                NodeList items = p.getElementsByTagName("item");
                for (int j = 0; j < items.getLength(); j++)
                    found.append("<rssFeedItem>").append(escape(items.item(j).getTextContent().trim()))
                        .append("</rssFeedItem>");
            }
        }
        if ("GetRSSFeedItems".equals(action) && !known)
            return status(out, 404, "ProviderNotFound", "No feed " + escape(providerId) + " in " + escape(language));
        status(out, 100, "Success", "OK");
        return wrap(out.append(found));
    }

    /** The stream of the content item at the request's guide offset. */
    private String mediaFeed(Element feature, StringBuffer out) throws Exception
    {
        Element mfeed = (Element) feature.getElementsByTagName("mfeed").item(0);
        Element guide = (Element) mfeed.getElementsByTagName("guide").item(0);
        String offset = guide.getAttribute("guideOffset");
        Element item = null;
        NodeList top = load("catalog/categories.xml").getElementsByTagName("category");
        for (int i = 0; i < top.getLength() && item == null; i++)
        {
            NodeList subs = load(module((Element) top.item(i))).getElementsByTagName("category");
            for (int j = 0; j < subs.getLength() && item == null; j++)
            {
                NodeList items = load(module((Element) subs.item(j))).getElementsByTagName("contentItem");
                for (int k = 0; k < items.getLength() && item == null; k++)
                    if (offset.equals(((Element) items.item(k)).getAttribute("guideOffset")))
                        item = (Element) items.item(k);
            }
        }
        String streamFile = item == null ? null : module(item);
        if (streamFile == null)
            return status(out, 404, "ContentNotFound", "No stream at guide offset " + escape(offset));
        return stream(mfeed, guide, offset, streamFile, out);
    }

    /**
     * The next ad of the ad feed the request names, in rotation: when the request resends, the
     * one at its guide offset again; else the first that the request's guide offset and previous
     * guides do not name, or, all served, the one served longest ago; and its stream, picked as
     * for MediaFeed Get.
     */
    private String nextAd(Element feature, StringBuffer out) throws Exception
    {
        Element mfeed = (Element) feature.getElementsByTagName("mfeed").item(0);
        Element guide = (Element) mfeed.getElementsByTagName("guide").item(0);
        String file = adFeed(mfeed.getAttribute("id"));
        if (file == null)
            return status(out, 404, "FeedNotFound", "No ad feed " + escape(mfeed.getAttribute("id")));
        // The guide offsets served, newest first, each once.
        List served = new ArrayList();
        served.add(guide.getAttribute("guideOffset"));
        NodeList previous = guide.getElementsByTagName("previousGuide");
        for (int i = 0; i < previous.getLength(); i++)
            if (!served.contains(((Element) previous.item(i)).getAttribute("guideOffset")))
                served.add(((Element) previous.item(i)).getAttribute("guideOffset"));
        boolean resend = "true".equals(guide.getAttribute("resend"));
        NodeList ads = load(file).getElementsByTagName("resourceFile");
        Element ad = null;
        for (int i = 0; i < ads.getLength() && ad == null; i++)
        {
            String offset = ((Element) ads.item(i)).getAttribute("guideOffset");
            if (resend ? offset.equals(served.get(0)) : !served.contains(offset))
                ad = (Element) ads.item(i);
        }
        for (int k = served.size() - 1; k >= 0 && ad == null && !resend; k--)
            for (int i = 0; i < ads.getLength() && ad == null; i++)
                if (served.get(k).equals(((Element) ads.item(i)).getAttribute("guideOffset")))
                    ad = (Element) ads.item(i);
        if (ad == null)
            return status(out, 404, "ContentNotFound", "No ad at guide offset " + escape(guide.getAttribute("guideOffset")));
        return stream(mfeed, guide, ad.getAttribute("guideOffset"), ad.getAttribute("uri").replace("{base}/", ""), out);
    }

    /**
     * Picks the stream of a stream file for the request: the one at the stream offset asked for
     * again (resend), else the first in the requested resolution and audio language, else the
     * first; and names its guide offset, BD playlist, languages and stream offset.
     */
    private String stream(Element mfeed, Element guide, String offset, String streamFile, StringBuffer out) throws Exception
    {
        NodeList streams = load(streamFile).getElementsByTagName("stream");
        Element stream = (Element) streams.item(0);
        for (int i = streams.getLength() - 1; i >= 0; i--)
        {
            Element s = (Element) streams.item(i);
            if ("true".equals(guide.getAttribute("resend")) ? s.getAttribute("offset").equals(guide.getAttribute("streamOffset"))
                : s.getAttribute("resolution").equals(mfeed.getAttribute("resolution"))
                    && (guide.getAttribute("audioLanguage").length() == 0 || s.getAttribute("audioLanguage").equals(guide.getAttribute("audioLanguage"))))
                stream = s;
        }
        status(out, 100, "Success", "OK");
        out.append("<mfeed id=\"").append(escape(mfeed.getAttribute("id"))).append("\"><guide guideOffset=\"").append(escape(offset))
            .append("\" streamOffset=\"").append(stream.getAttribute("offset")).append("\" version=\"")
            .append(escape(guide.getAttribute("version"))).append("\" playList=\"").append(stream.getAttribute("playList"))
            .append("\" audioLanguage=\"").append(stream.getAttribute("audioLanguage")).append("\" subtitleLanguage=\"")
            .append(stream.getAttribute("subtitleLanguage")).append("\"/></mfeed>");
        return wrap(out);
    }

    /**
     * The forecast of the city the request names (by zip, else by name and country; with no
     * location, the table's local city) from weather.xml: its days from today on, dated by the
     * clock, the first as the current conditions, in the temperature unit asked for.
     */
    private String weather(Element feature, StringBuffer out) throws Exception
    {
        Element table = load("weather.xml").getDocumentElement();
        String name = text(feature, "locationName");
        String country = text(feature, "locationCountry");
        String zip = feature.getElementsByTagName("location").getLength() == 0 ? table.getAttribute("local")
            : text(feature, "locationZip");
        Element city = null;
        NodeList cities = table.getElementsByTagName("city");
        for (int i = 0; i < cities.getLength() && city == null; i++)
        {
            Element c = (Element) cities.item(i);
            if (zip.length() > 0 ? zip.equals(c.getAttribute("zip"))
                : name.equalsIgnoreCase(c.getAttribute("name")) && country.equalsIgnoreCase(c.getAttribute("country")))
                city = c;
        }
        if (city == null)
            return status(out, 404, "LocationNotFound", "No weather for " + escape((name + " " + country + " " + zip).trim()));
        boolean celsius = "C".equalsIgnoreCase(text(feature, "temperatureUnit"));
        Calendar day = Calendar.getInstance();
        status(out, 100, "Success", "OK");
        out.append("<weather><city>").append(escape(city.getAttribute("name"))).append("</city><country>")
            .append(escape(city.getAttribute("country"))).append("</country><currentDateTime>")
            .append(new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(day.getTime()))
            .append("</currentDateTime><currentSeason>").append(SEASONS[(day.get(Calendar.MONTH) + 1) % 12 / 3])
            .append("</currentSeason><temperatureUnit>").append(celsius ? "C" : "F").append("</temperatureUnit>");
        NodeList days = city.getElementsByTagName("day");
        for (int i = 0; i < days.getLength(); i++)
        {
            Element d = (Element) days.item(i);
            String tag = i == 0 ? "currentConditions" : "forecastConditions";
            out.append("<").append(tag).append("><dayOfWeek>")
                .append(new SimpleDateFormat("EEEE", Locale.US).format(day.getTime()))
                .append("</dayOfWeek><condition>").append(d.getAttribute("condition")).append("</condition><temperature>")
                .append(degrees(d.getAttribute("temperature"), celsius)).append("</temperature><highTemperature>")
                .append(degrees(d.getAttribute("high"), celsius)).append("</highTemperature><lowTemperature>")
                .append(degrees(d.getAttribute("low"), celsius)).append("</lowTemperature></").append(tag).append(">");
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        out.append("</weather>");
        return wrap(out);
    }

    /** A temperature of the table (Fahrenheit), in Celsius when asked for. */
    private static int degrees(String fahrenheit, boolean celsius)
    {
        int f = Integer.parseInt(fahrenheit);
        return celsius ? Math.round((f - 32) * 5 / 9f) : f;
    }

    /** The text of the first element of that name in the request, or "". */
    private static String text(Element parent, String tag)
    {
        NodeList list = parent.getElementsByTagName(tag);
        return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim();
    }

    /**
     * For each level-2 category reached from the given catalog file, writes its id, its name as
     * the subcategory and the guide offsets of the content items its module lists.
     */
    private void appendOffsets(StringBuffer out, String categoryFile) throws Exception
    {
        Map subcategories = new LinkedHashMap();
        NodeList top = load(categoryFile).getElementsByTagName("category");
        for (int i = 0; i < top.getLength(); i++)
        {
            NodeList subs = load(module((Element) top.item(i))).getElementsByTagName("category");
            for (int j = 0; j < subs.getLength(); j++)
                subcategories.put(((Element) subs.item(j)).getAttribute("id").toLowerCase(), subs.item(j));
        }
        for (Iterator it = subcategories.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            Element sub = (Element) e.getValue();
            NodeList items = load(module(sub)).getElementsByTagName("contentItem");
            out.append("<category id=\"").append(e.getKey()).append("\"><subcategory id=\"")
                .append(escape(sub.getAttribute("name"))).append("\"><offsets>");
            for (int k = 0; k < items.getLength(); k++)
                out.append(k > 0 ? "," : "").append(((Element) items.item(k)).getAttribute("guideOffset"));
            out.append("</offsets></subcategory></category>");
        }
    }

    /** A data file as served: XML files name this server's address where they say {base}. */
    private static byte[] served(File f, String base) throws Exception
    {
        byte[] data = readAll(new FileInputStream(f));
        if (f.getName().endsWith(".xml"))
            data = new String(data, "UTF-8").replace("{base}", base).getBytes("UTF-8");
        return data;
    }

    /**
     * The ad slots of the content item the request names by its content id, those the request's
     * parental level allows: the item's adSlot elements in the catalog.
     */
    private String adSlots(Element feature, StringBuffer out) throws Exception
    {
        Element content = (Element) feature.getElementsByTagName("content").item(0);
        String id = content == null ? "" : content.getAttribute("id");
        NodeList top = load("catalog/categories.xml").getElementsByTagName("category");
        for (int i = 0; i < top.getLength(); i++)
        {
            NodeList subs = load(module((Element) top.item(i))).getElementsByTagName("category");
            for (int j = 0; j < subs.getLength(); j++)
            {
                NodeList items = load(module((Element) subs.item(j))).getElementsByTagName("contentItem");
                for (int k = 0; k < items.getLength(); k++)
                {
                    Element item = (Element) items.item(k);
                    if (!id.equalsIgnoreCase(item.getAttribute("contentID")))
                        continue;
                    status(out, 100, "Success", "OK");
                    NodeList slots = item.getElementsByTagName("adSlot");
                    int level = Integer.parseInt(content.getAttribute("parentalLevel"));
                    for (int s = 0; s < slots.getLength(); s++)
                    {
                        Element slot = (Element) slots.item(s);
                        if (slot.getAttribute("parentalLevel").length() > 0 && Integer.parseInt(slot.getAttribute("parentalLevel")) > level)
                            continue;
                        out.append("<adSlot");
                        for (int a = 0; a < slot.getAttributes().getLength(); a++)
                            out.append(' ').append(slot.getAttributes().item(a).getNodeName()).append("=\"")
                                .append(escape(slot.getAttributes().item(a).getNodeValue())).append('"');
                        out.append("/>");
                    }
                    return wrap(out);
                }
            }
        }
        return status(out, 404, "ContentNotFound", "No content " + escape(id));
    }

    /** The data-folder path of the ad feed (ads/*.xml) of that id, or null. */
    private String adFeed(String id) throws Exception
    {
        String[] files = new File(dataDir, "ads").list();
        for (int i = 0; files != null && i < files.length; i++)
            if (files[i].endsWith(".xml") && id.equalsIgnoreCase(load("ads/" + files[i]).getDocumentElement().getAttribute("feedId")))
                return "ads/" + files[i];
        return null;
    }

    /** The data-folder path of the ModuleXml resource of a category or content item. */
    private String module(Element category)
    {
        NodeList res = category.getElementsByTagName("resourceFile");
        for (int i = 0; i < res.getLength(); i++)
        {
            Element r = (Element) res.item(i);
            if ("ModuleXml".equals(r.getAttribute("type")) && r.getParentNode() == category)
                return r.getAttribute("uri").replace("{base}/", "");
        }
        return null;
    }

    private Document load(String file) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dataDir, file));
    }

    private static Document parse(String xml) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
    }

    private static String status(StringBuffer out, int id, String type, String text)
    {
        out.append("<statusCode id=\"").append(id).append("\" type=\"").append(type).append("\">")
            .append(text).append("</statusCode>");
        return id == 100 ? null : wrap(out);
    }

    /** Escapes a value for an attribute of a reply. */
    private static String escape(String value)
    {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static String wrap(StringBuffer content)
    {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><api type=\"FeatureData\" typeId=\"50\" messageType=\"Response\">"
            + content + "</api>";
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] data) throws Exception
    {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, data.length);
        OutputStream os = ex.getResponseBody();
        long rate = ex.getRequestURI().getPath().endsWith(".mts") ? Long.getLong("bdlive.rate", 0L).longValue() : 0;
        for (int at = 0; at < data.length; at += 1024)
        {
            os.write(data, at, Math.min(1024, data.length - at));
            os.flush();
            if (rate > 0)
                Thread.sleep(1024 * 1000L / rate);
        }
        os.close();
    }

    private static byte[] readAll(InputStream in) throws Exception
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0;)
            buf.write(b, 0, n);
        in.close();
        return buf.toByteArray();
    }
}
