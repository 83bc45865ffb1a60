/*
 * Holds one raw server reply: the response body as a JSON string, an error message and the HTTP
 * status code, each read and written through plain getters and setters.
 */
package com.alletia.sdatamanager.webservices.results;

/**
 * SDataManagerResult - Encapsulate the result for server request or crud.
 */
public class SDataManagerResult {

    //---------- GLOBAL ATTRIBUTES ---------------

    private String jsonResult;
    private String strErrMsg;
    /**
     * Stays at -1 from the constructor until setHttpServerCode is called.
     */
    private int httpServerCode;

    //---------- CONSTRUCTORS ---------------

    /**
     * SDataManagerResult() - Constructor.
     * jsonResult - empty
     * strErrMsg - empty
     * httpServerCode - -1
     */
    public SDataManagerResult() {
        // Starting from empty strings means the getters return null only if a setter is later
        // passed null.
        setJsonResult("");
        setStrErrMsg("");
        this.setHttpServerCode( -1 );
    }

    //---------- PUBLIC METHODS ---------------

    public String getJsonResult() {
        return jsonResult;
    }

    public void setJsonResult(String jsonResult) {
        this.jsonResult = jsonResult;
    }

    public String getStrErrMsg() {
        return strErrMsg;
    }

    public void setStrErrMsg(String strErrMsg) {
        this.strErrMsg = strErrMsg;
    }

    public int getHttpServerCode() {
        return httpServerCode;
    }

    public void setHttpServerCode( int httpServerCode ) {
        this.httpServerCode = httpServerCode;
    }
}
