package com.alletia.bievents.datamanager.webservices.results;

import com.google.gson.annotations.SerializedName;

/**
 * Representa o resultado do login: o token, a informação do utilizador,
 * a configuração, o evento actual e o url base dos webservices
 */
public class LoginResult extends UserAndConfigResult {

    /**
     * This is the only field LoginResult adds; token, user, config and currentEvent come from its
     * superclasses.
     */
    @SerializedName("urlBase")
    private String urlBase;

    public String getUrlBase() {
        return urlBase;
    }
}
