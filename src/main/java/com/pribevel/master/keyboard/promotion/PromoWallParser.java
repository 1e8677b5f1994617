/*
 * Downloads a promotion catalog XML and reads it with SAX, collecting the title, icon link, market
 * link and category of each app element into four public parallel lists. startElement caches an
 * app's attributes, endElement decides whether to keep them, and parseXML drives the download and
 * parse, throwing when nothing was collected. Entries whose market link names this app's own
 * package are left out.
 */
package com.pribevel.master.keyboard.promotion;

import android.content.Context;

import com.pribevel.master.template.R;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.ParserAdapter;

public class PromoWallParser extends DefaultHandler {
    private Context context;
    private final String SERVER_ADDRESS_PREFIX = "https://promo-host.example/content/catalog/";
    private String serverXMLLocation = "";
    public  ArrayList<String> appTitles = new ArrayList<>(); // tags that I added in XML file
    public  ArrayList<String> appCategories = new ArrayList<>();
    public  ArrayList<String> appIconLinks = new ArrayList<>();
    public  ArrayList<String> appMarketLinks = new ArrayList<>();

    private boolean samePackageNameFound=false;

    private String
            icon,
            marketLink,
            category,
            title;

    private int sizeOfLists = 0;

    public PromoWallParser(Context context){
        this.context=context;

        // The address is the fixed prefix, then the directory and file name from string resources,
        // joined by File.separator, which is "/" on Android.
        this.serverXMLLocation = this.SERVER_ADDRESS_PREFIX
                + context.getString(R.string.cross_promotion_directory)
                + File.separator
                + context.getString(R.string.cross_promotion_xml);

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if (qName.equalsIgnoreCase("app")) {

            // A missing attribute becomes an empty string, so endElement never sees null here; the
            // values stay in fields until the matching end tag.
            this.icon =  attributes.getValue("gameIconLink") != null ? attributes.getValue("gameIconLink") : "";
            this.marketLink = attributes.getValue("googlePlayLink") != null ? attributes.getValue("googlePlayLink") :"";
            this.category = attributes.getValue("template") != null ? attributes.getValue("template") : "";
            this.title = attributes.getValue("title") != null ? attributes.getValue("title") :  "";
        }

    }
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        if (qName.equalsIgnoreCase("app")) {
            // Case-insensitive substring check: for package com.a.b, a link containing id=com.a.b
            // is skipped, and so is one for com.a.bc, since it also contains that name.
            if (!marketLink.toLowerCase().contains(context.getPackageName().toLowerCase())) { // package is different
                this.appTitles.add(title);
                this.appIconLinks.add(icon);
                this.appMarketLinks.add(marketLink);
                this.appCategories.add(category);

                // Counts kept entries; parseXML uses this count alone to decide success.
                this.sizeOfLists++;
            }
            else{
                samePackageNameFound=true;
            }
        }
    }

    public synchronized void parseXML() throws Exception{
        InputSource source = null;
        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser sp = spf.newSAXParser();
        // ParserAdapter wraps the parser's SAX1 interface so this handler receives SAX2 callbacks.
        ParserAdapter parser = new ParserAdapter(sp.getParser());
        parser.setContentHandler(this);
        // never resolve external entities of the downloaded document
        parser.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        try (InputStream stream = new URL(serverXMLLocation).openStream()) {
            source = new InputSource(stream);
            source.setEncoding("UTF-8");
            parser.parse(source);
        } catch (Exception e) {
            // failures keep what was read so far; an empty result is reported below
        }
        // Also reached after any download or parse error; since the lists and counter are never
        // reset, a later call throws only if no call so far has kept an entry.
        if (sizeOfLists==0)
            throw new Exception();
    }

}
