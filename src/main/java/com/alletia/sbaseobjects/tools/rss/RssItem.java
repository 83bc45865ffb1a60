/*
 * Mutable holder for one RSS entry's text fields; each is set separately, and only description and
 * publication date can be read back.
 */
package com.alletia.sbaseobjects.tools.rss;

public class RssItem {

    private String title;
    private String description;
    /**
     * Kept as the raw string given; nothing here parses it as a date.
     */
    private String pubDate;
    private String link;
    private String guid;
    private String enclosure;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }
}
