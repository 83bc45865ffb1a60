package com.alletia.bievents.datamanager.webservices.results;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

/**
 * Representa o resultado de um pedido aos webservices que devolve
 * o token renovado do utilizador
 */
public class FeedbackRateResult extends BasicMedEventsResult {

    /**
     * Gson fills this from the "token" key; it stays null when the response has no such key.
     */
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
