/*
 * Gson target for the pending-count answer; intTotal stays 0 when the key is missing, and only
 * that count has a getter.
 */
package com.alletia.spushnotifications.model;

import com.google.gson.annotations.SerializedName;

public class SModPushPendingNotificationsCountResult {

    @SerializedName("result")
    public String result;

    @SerializedName("strMsg")
    private String strMsg;

    @SerializedName("intTotal")
    private int intTotal;

    public SModPushPendingNotificationsCountResult() {
        super();
        this.result = "";
        this.strMsg = "";
        this.intTotal = 0;
    }

    public int getIntTotal() {
        return intTotal;
    }
}
