/*
 * Holds app settings and counters that Gson builds from a server response, with the strX keys
 * feeding the text fields. Unlike the table-backed models beside it, it defines no columns, value
 * methods or Cursor constructor. Its constructor is private, so code outside the class does not
 * create it, while Gson can still call it reflectively. After parsing, only currentEvent and the
 * two help-chat messages have setters.
 */
package com.alletia.bievents.datamanager.database.model;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class Config extends BasicMedEventsResult {

    @SerializedName("strHelpChatInfoMsg")
    private String helpChatMsg;

    @SerializedName("strHelpChatNotAvailMsg")
    private String helpChatNoMsg;

    private boolean isActive;
    private boolean hasMessages;
    private int numPendingMessages; // How many pending messages

    private boolean hasHelpChat;
    private int numHelpMessages;

    private int numNotifications;

    @SerializedName("strPromoTitle")
    private String promoTitle;
    @SerializedName("strPromoUrl")
    private String promoUrl;

    // Nested Event parsed from the same response; setCurrentEvent can replace it later.
    private Event currentEvent;

    @SerializedName("strMainPlace")
    private String mainPlace;

    // Plain string read from the key type, with no annotation and no setter.
    private String type;

    private Config() {
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isHasMessages() {
        return hasMessages;
    }

    public int getNumPendingMessages() {
        return numPendingMessages;
    }

    public boolean isHasHelpChat() {
        return hasHelpChat;
    }

    public int getNumHelpMessages() {
        return numHelpMessages;
    }

    public int getNumNotifications() {
        return numNotifications;
    }

    public String getPromoTitle() {
        return promoTitle;
    }

    public String getPromoUrl() {
        return promoUrl;
    }

    public Event getCurrentEvent() {
        return currentEvent;
    }

    public String getMainPlace() {
        return mainPlace;
    }

    public String getType() {
        return type;
    }

    public void setCurrentEvent(Event currentEvent) {
        this.currentEvent = currentEvent;
    }

    public String getHelpChatMsg() {
        return helpChatMsg;
    }

    public void setHelpChatMsg(String helpChatMsg) {
        this.helpChatMsg = helpChatMsg;
    }

    public String getHelpChatNoMsg() {
        return helpChatNoMsg;
    }

    public void setHelpChatNoMsg(String helpChatNoMsg) {
        this.helpChatNoMsg = helpChatNoMsg;
    }
}
