/*
 * Web-service constants added to the shared library set; WS_VERSION is copied into each request's
 * ver field.
 */
package com.alletia.bievents.datamanager.webservices;

public class WSConstants extends com.alletia.sdatamanager.webservices.WSConstants {

    public static final String URL_WS = "https://ws.eventapp.example/events";
    public static final int WS_VERSION = 1;

}
