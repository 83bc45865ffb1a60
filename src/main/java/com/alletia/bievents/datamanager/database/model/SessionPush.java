package com.alletia.bievents.datamanager.database.model;

import com.google.gson.annotations.SerializedName;

/**
 * Conteúdo da push "ratesession": a sessão que se pede para avaliar
 */
public class SessionPush {

    private int idEvent;
    private int idSession;
    @SerializedName("strTitle")
    private String title;

    public int getIdEvent() {
        return idEvent;
    }

    public int getIdSession() {
        return idSession;
    }

    public String getTitle() {
        return title;
    }
}
