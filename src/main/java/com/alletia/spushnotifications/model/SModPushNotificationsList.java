/*
 * Gson target for the notifications answer. The constructor defaults (total -1, empty array) stay
 * when keys are missing, while an explicit JSON null sets array to null.
 */
package com.alletia.spushnotifications.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SModPushNotificationsList {

    @SerializedName("total")
    private int total;

    @SerializedName("result")
    public String result;

    @SerializedName("strMsg")
    private String strMsg;

    @SerializedName("array")
    public List<SModPushNotification> array;

    public SModPushNotificationsList() {
        super();
        this.total = -1;
        this.result = "";
        this.strMsg = "";
        this.array = new ArrayList<SModPushNotification>();
    }

    public List<SModPushNotification> getArray() {
        return array;
    }
}
