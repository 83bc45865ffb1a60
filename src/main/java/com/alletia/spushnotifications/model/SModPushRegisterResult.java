/*
 * Gson target for the unregister answer: result, strMsg and strSDID each default to empty when
 * absent, and only strSDID has a getter.
 */
package com.alletia.spushnotifications.model;

import com.google.gson.annotations.SerializedName;

public class SModPushRegisterResult {

    @SerializedName("result")
    public String result;

    @SerializedName("strMsg")
    private String strMsg;

    @SerializedName("strSDID")
    private String strSDID;

    public SModPushRegisterResult() {
        super();
        this.result = "";
        this.strMsg = "";
        this.strSDID = "";
    }

    public String getStrSDID() {
        return strSDID;
    }
}
