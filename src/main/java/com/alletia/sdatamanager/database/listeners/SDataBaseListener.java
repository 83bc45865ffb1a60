package com.alletia.sdatamanager.database.listeners;

import com.alletia.sdatamanager.database.results.BasicDBResult;

/**
 * DataBaseListener
 *<br>Async Listener for database result</br>
 */
public abstract class SDataBaseListener {
    /**
     * Does nothing by default, so subclasses override it only when they need the result.
     */
    public  void onCompletion(final BasicDBResult result){

    }

}
