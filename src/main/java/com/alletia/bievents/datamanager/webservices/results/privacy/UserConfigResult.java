package com.alletia.bievents.datamanager.webservices.results.privacy;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

/**
 * Representa o resultado de um pedido aos webservices que inclui
 * a configuração de privacidade
 */
public class UserConfigResult extends BasicMedEventsResult {

    /**
     * UserConfigEditResult and EventConfigEditResult add nothing, so both read "privacy" through
     * this field.
     */
    @SerializedName("privacy")
    private Privacy privacy;

    public Privacy getPrivacy() {
        return privacy;
    }
}
