package com.alletia.sdatamanager.webservices.listeners;

import com.alletia.sdatamanager.webservices.results.BasicWSResult;

/**
 *  SDataManager Listener
 */
public interface SDataManagerListener
{
    /**
     *  OnCompletion(BasicWSResult wsResult) - Triggered on successful data query to downloading may be considered as such.
     *  wsResult - Content delivered from the server and Deserialized to BasicWSResult class (or an extension of it)
     */
    void onCompletion( BasicWSResult wsResult );

    /**
     *  OnError(BasicWSResult wsResult) - Triggered on failure to download data or by connection error to server
     *  wsResult - Error Content delivered from the server or by SDataManager classes errors and Deserialized to BasicWSResult class (or an extension of it)
     */
    void onError( BasicWSResult wsResult );
}
