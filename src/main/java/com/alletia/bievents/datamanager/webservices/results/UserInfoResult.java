package com.alletia.bievents.datamanager.webservices.results;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.database.model.User;

/**
 * Representa o resultado de um pedido aos webservices que inclui
 * o token e a informação do utilizador
 */
public class UserInfoResult extends FeedbackRateResult {

    /**
     * The token is inherited from FeedbackRateResult; this stays null when the response has no
     * "user" key.
     */
    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
