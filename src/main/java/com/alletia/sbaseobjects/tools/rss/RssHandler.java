/*
 * Collects RSS item entries from SAX parse events into a list of RssItem objects. startElement
 * opens an item or raises a flag for the field being read, characters adds text to whichever flag
 * is raised while an item is open, and endElement clears that flag or stores the finished item.
 * The list is complete once parsing ends and is read through getRssItemList.
 */
package com.alletia.sbaseobjects.tools.rss;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class RssHandler extends DefaultHandler {

    private List<RssItem> rssItemList;

    /**
     * Non-null only between an item's start and end tags, so text outside items, such as the
     * channel title, is ignored.
     */
    private RssItem currentItem;
    /**
     * Each flag is set on its field's start tag and cleared on its end tag; characters checks them
     * in a fixed order, so only the first raised flag receives text.
     */
    private boolean parsingTitle;
    private boolean parsingDescription;
    private boolean parsingPubDate;
    private boolean parsingLink;
    private boolean parsingGuid;
    private boolean parsingEnclosure;
    /**
     * Shared by title, link and guid, and emptied when each of those elements starts, so one
     * field's text does not run into the next.
     */
    private final StringBuilder textBuffer = new StringBuilder();


    public RssHandler() {
        rssItemList = new ArrayList<>();
    }

    public List<RssItem> getRssItemList() {
        return this.rssItemList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (qName) {
            case "item":
                this.currentItem = new RssItem();
                break;
            case "title":
                this.parsingTitle = true;
                this.textBuffer.setLength(0);
                break;
            case "description":
                this.parsingDescription = true;
                break;
            case "pubDate":
                this.parsingPubDate = true;
                break;
            case "link":
                this.parsingLink = true;
                this.textBuffer.setLength(0);
                break;
            case "guid":
                this.parsingGuid = true;
                this.textBuffer.setLength(0);
                break;
            case "enclosure":
                this.parsingEnclosure = true;
                // The enclosure value comes from the url attribute; any text inside the element
                // later replaces it in characters.
                if (attributes.getValue("url") != null) {
                    this.currentItem.setEnclosure(attributes.getValue("url"));
                }
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        switch (qName) {
            case "item":
                rssItemList.add(currentItem);
                this.currentItem = null;
                break;
            case "title":
                this.parsingTitle = false;
                break;
            case "description":
                this.parsingDescription = false;
                break;
            case "pubDate":
                this.parsingPubDate = false;
                break;
            case "link":
                this.parsingLink = false;
                break;
            case "guid":
                this.parsingGuid = false;
                break;
            case "enclosure":
                this.parsingEnclosure = false;
                break;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (this.currentItem != null) {
            if (this.parsingTitle) {
                // SAX may split one element's text over several calls, so the buffer gathers the
                // chunks and the field is reset to the whole text each time; chunks "Hello " then
                // "world" leave the title as "Hello world".
                this.textBuffer.append(ch, start, length);
                this.currentItem.setTitle(this.textBuffer.toString());
            } else if (this.parsingDescription) {
                // Description and pubDate grow by concatenating onto the stored value instead of
                // using the buffer; an empty or unset value starts fresh.
                if (!TextUtils.isEmpty(this.currentItem.getDescription())) {
                    this.currentItem.setDescription(this.currentItem.getDescription().concat(new String(ch, start, length)));
                } else {
                    this.currentItem.setDescription(new String(ch, start, length));
                }
            } else if (this.parsingPubDate) {
                if (!TextUtils.isEmpty(this.currentItem.getPubDate())) {
                    this.currentItem.setPubDate(this.currentItem.getPubDate().concat(new String(ch, start, length)));
                } else {
                    this.currentItem.setPubDate(new String(ch, start, length));
                }
            } else if (this.parsingLink) {
                this.textBuffer.append(ch, start, length);
                this.currentItem.setLink(this.textBuffer.toString());
            } else if (this.parsingGuid) {
                this.textBuffer.append(ch, start, length);
                this.currentItem.setGuid(this.textBuffer.toString());
            } else if (this.parsingEnclosure) {
                // Replaces rather than appends, so only the last text chunk of an enclosure
                // element is kept.
                this.currentItem.setEnclosure(new String(ch, start, length));
            }
        }
    }
}
