package com.alletia.bievents.datamanager.webservices.results;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.database.model.Event;

/**
 * Representa o resultado do pedido de utilizador e configuração: o token,
 * a informação do utilizador, a configuração e o evento actual
 */
public class UserAndConfigResult extends LoginPincodeResult {

    /**
     * LoginResult extends this class, so login responses are read through this field too; null
     * without "currentEvent".
     */
    @SerializedName("currentEvent")
    private Event currentEvent;

    public Event getCurrentEvent() {
        return currentEvent;
    }
}
