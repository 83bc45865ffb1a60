/*
 * Offers static entry points that run a QueryEncapsulation against SQLite through
 * TransactionAsyncTask. The async variants start the task on the shared thread pool and report
 * only through an optional listener. The synchronous path runs the task on a private single-thread
 * executor, blocks until that executor terminates or the timeout passes, then reads the task's
 * result. selectList and selectItem build on that path, unpacking the result and swallowing
 * exceptions so callers get an empty list or null.
 */
package com.alletia.sdatamanager.database;

import android.content.Context;
import android.util.Log;

import com.alletia.sdatamanager.database.executors.QueryEncapsulation;
import com.alletia.sdatamanager.database.executors.TransactionAsyncTask;
import com.alletia.sdatamanager.database.listeners.SDataBaseListener;
import com.alletia.sdatamanager.database.results.BasicDBResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DatabaseAPI {

    /**
     * Paired with timeOut in awaitTermination, so the default wait is 2000 seconds.
     */
    private static TimeUnit units = TimeUnit.SECONDS;
    public static int timeOut = 2000;

    public static void executeAsyncDatabaseOperation(Context context, QueryEncapsulation query, SDataBaseListener listener) {
        // Building the task also starts it; no reference is kept, so the outcome reaches the
        // caller only through the listener.
        new TransactionAsyncTask(listener, null, query, context);
    }

    public static void executeAsyncDatabaseOperation(Context context, QueryEncapsulation query) {
        new TransactionAsyncTask(null, null, query, context);
    }

    public static BasicDBResult execute(Context context, QueryEncapsulation query) {
        return executeSynchDatabaseOperation(context, query);
    }

    public static BasicDBResult executeSynchDatabaseOperation(Context context, QueryEncapsulation query) {
        boolean executionFinished = false;
        BasicDBResult dbResult = new BasicDBResult();
        ExecutorService ex = Executors.newSingleThreadExecutor();
        TransactionAsyncTask task = new TransactionAsyncTask(null, ex, query, context);
        try {
            // The task was already submitted by the constructor; shutdown accepts nothing new, so
            // the executor terminates once that single task finishes.
            ex.shutdown();
            // True only if the task finished within timeOut; an interrupt is treated the same as a
            // timeout.
            executionFinished = ex.awaitTermination(timeOut, units);
        } catch (InterruptedException e) {
            e.printStackTrace();
            executionFinished = false;
        }
        // if the task did not finish in time, return a KO result
        if (executionFinished) {
            dbResult = task.getResult();
        } else {
            // When the wait runs out, the caller gets result "KO" with message "timeout" rather
            // than the task's own result object.
            dbResult.setResult("KO");
            dbResult.setStrMsg("timeout");
        }
        return dbResult;
    }


    public static <T> List<T> selectList(Context context, QueryEncapsulation query) {
        List<T> res = new ArrayList<T>();

        try {
            BasicDBResult dbResult = execute(context, query);
            if (dbResult.isOK()) {
                // The raw cast adds whatever models the query produced; T is not checked, so a
                // type mismatch shows only when the caller reads an element.
                res.addAll((Collection) dbResult.getDbResult());
            }
        } catch (Exception e) {
            Log.e("DatabaseAPI", "Error: " + e.getLocalizedMessage(), e);
        }

        return res;
    }


    public static <T> T selectItem(Context context, QueryEncapsulation query) {
        T res = null;

        try {
            BasicDBResult dbResult = execute(context, query);
            if (dbResult.isOK()) {
                // Unchecked cast of the first row; a non-OK result or any exception leaves null.
                res = (T) dbResult.getFirst();
            }
        } catch (Exception e) {
            Log.e("DatabaseAPI", "Error: " + e.getLocalizedMessage(), e);
        }

        return res;
    }

}
