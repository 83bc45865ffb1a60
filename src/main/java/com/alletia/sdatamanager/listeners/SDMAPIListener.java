package com.alletia.sdatamanager.listeners;

import com.alletia.sdatamanager.results.DataManagerResult;

/**
 * SDMAPIListener
 *<br>Async Listener for data manager result</br>
 */
public abstract class SDMAPIListener {
    /**
     * Receives the combined database and webservice outcome.
     */
    public abstract void onCompletion(final DataManagerResult result);
}
