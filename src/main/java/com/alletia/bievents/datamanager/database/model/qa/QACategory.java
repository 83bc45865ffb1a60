package com.alletia.bievents.datamanager.database.model.qa;

import com.google.gson.annotations.SerializedName;

/**
 * Categoria de uma pergunta de QA, tal como vem dos webservices
 */
public class QACategory {

    private int id;
    @SerializedName("strTitle")
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
