package com.alletia.bievents.datamanager.webservices.results;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.database.model.Config;

/**
 * Representa o resultado do login com pincode: o token,
 * a informação do utilizador e a configuração
 */
public class LoginPincodeResult extends UserInfoResult {

    /**
     * Together with the inherited token and user; stays null when the response has no "config".
     */
    @SerializedName("config")
    private Config config;

    public Config getConfig() {
        return config;
    }
}
