/*
 * Parses the feed at a URL into RssItem objects by running a SAX parser with RssHandler.
 */
package com.alletia.sbaseobjects.tools.rss;

import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

class RssReader {

    private final String rssUrl;

    public RssReader(String rssUrl) {
        this.rssUrl = rssUrl;
    }

    public List<RssItem> getItems() throws Exception {

        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        // Feeds never need external entities; keep them from being resolved where the parser allows it
        try {
            saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception ignored) {
        }
        SAXParser saxParser = saxParserFactory.newSAXParser();

        RssHandler rssHandler = new RssHandler();

        // The parser fetches and reads the URL itself; a network or XML error propagates out of
        // getItems, and each call parses afresh with a new handler.
        saxParser.parse(this.rssUrl, rssHandler);

        return rssHandler.getRssItemList();
    }
}
