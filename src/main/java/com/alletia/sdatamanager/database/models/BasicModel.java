package com.alletia.sdatamanager.database.models;

import com.alletia.sdatamanager.webservices.results.BasicWSResult;

/**
 *  BasicModel - Base of every stored model and of every web-service result.
 *  A model stored in the database also has a public (Cursor) constructor, through which the query results are read.
 */
public class BasicModel extends BasicWSResult {

    public BasicModel() {
        super();
    }

    /**
     * getValues - The model's row, as the SQL values that its helper inserts.
     */
    public String getValues() {
        // Empty by default; every model stored through a helper overrides it.
        return "";
    }

    /**
     * getValuesUpdate - The model's row with its internal id, as the SQL values that replace the stored one.
     */
    public String getValuesUpdate() {
        // Defaults to the insert values; a model whose update row differs overrides this.
        return getValues();
    }
}
