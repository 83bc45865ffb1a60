/*
 * Runs one QueryEncapsulation on a background thread and packs the outcome into a BasicDBResult.
 * doInBackground validates the request and gets a database from the helper found for the helper
 * class and database name. It then either executes the SQL as a write or runs it as a query,
 * turning each cursor row into a model through that class's Cursor constructor. Failures set
 * result "KO" and a message instead of propagating. The result is also kept in res, so a blocking
 * caller can read it through getResult, and onPostExecute hands it to the listener unless the task
 * was cancelled.
 */
package com.alletia.sdatamanager.database.executors;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.alletia.sdatamanager.R;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.MultiDBHelperManager;
import com.alletia.sdatamanager.database.listeners.SDataBaseListener;
import com.alletia.sdatamanager.database.models.BasicModel;
import com.alletia.sdatamanager.database.results.BasicDBResult;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class TransactionAsyncTask extends AsyncTask<QueryEncapsulation, Void, BasicDBResult> {

    private static String LOG_TAG = "TransactionAsyncTask";
    protected SDataBaseListener listener;
    /**
     * Created in onPreExecute, which runs when the task is started, and filled in doInBackground;
     * getResult returns this same object.
     */
    protected BasicDBResult res;
    protected Context context;

    /**
     * This constructor does not start the task; start must be called separately.
     */
    public TransactionAsyncTask(SDataBaseListener listener, Context context) {
        super();
        this.listener = listener;
        this.context = context;
    }

    public TransactionAsyncTask(SDataBaseListener listener, ExecutorService ex, QueryEncapsulation query, Context context) {
        super();
        this.listener = listener;
        this.context = context;
        start(query, ex);
    }

    public void start(QueryEncapsulation query, ExecutorService ex) {
        // Null selects AsyncTask's shared pool; a caller-supplied executor is what lets
        // DatabaseAPI block on the task for its synchronous path.
        if (ex == null) {
            this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
        } else {
            this.executeOnExecutor(ex, query);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        res = new BasicDBResult();
    }

    @Override
    protected BasicDBResult doInBackground(QueryEncapsulation... querys) {

        if (querys.length > 0) {
            QueryEncapsulation queryEnc = querys[0];
            SQLiteDatabase db = null;
            try {
                // isRequestOK throws rather than returning false, so an invalid request goes to
                // the catch below and ends as KO.
                if (queryEnc.isRequestOK()) {
                    DatabaseModelHelper helper = MultiDBHelperManager.getHelper(context, queryEnc.getHelperClass().getName(), queryEnc.getDbName());
                    if (queryEnc.isToWrite()) {
                        db = helper.getWritableDatabase();
                    } else {
                        db = helper.getReadableDatabase();
                    }
                    if (db != null) {
                        // Without a transaction, the statement commits on its own.
                        if (queryEnc.isUseTransaction()) {
                            db.beginTransaction();
                        }
                        if (queryEnc.isToWrite()) {
                            db.execSQL(queryEnc.getRawQuery());
                            // Reads never mark the transaction successful, so endTransaction in
                            // the finally block rolls it back.
                            if (queryEnc.isUseTransaction())
                                db.setTransactionSuccessful();
                        } else {
                            //en aquest cas fem un execute query
                            Cursor data = db.rawQuery(queryEnc.getRawQuery(), null);
                            List<BasicModel> resultList = new ArrayList<BasicModel>();
                            try {
                                // On an empty cursor moveToFirst leaves it after the last row, so
                                // the loop is skipped and the result is an empty list.
                                data.moveToFirst();
                                while (!data.isAfterLast()) {
                                    // The cursor sits on the current row while the model's
                                    // constructor reads it.
                                    BasicModel instance = instantiateBasicModel(queryEnc.getResultClass().getName(), data);
                                    resultList.add(instance);
                                    data.moveToNext();
                                }
                            } finally {
                                data.close();
                            }
                            // Only reads set dbResult; for writes it keeps whatever value
                            // BasicDBResult starts with.
                            res.setDbResult(resultList);
                        }
                    } else {
                        res.setResult("KO");
                        res.setStrMsg("Error: SQLiteDatabase es null on TransactionAsyncTask");
                        Log.e(LOG_TAG, res.getStrMsg());
                    }
                }
            } catch (Exception e) {
                if (db != null && queryEnc.isUseTransaction()) {
                    db.endTransaction();
                }
                res.setResult("KO");
                // Every exception here, including a failed validation or a missing model
                // constructor, gets this same string-resource message.
                res.setStrMsg(context.getString(R.string.error_no_connection_available));
                Log.e(LOG_TAG, res.getStrMsg(), e);
            } finally {
                // Errors while ending the transaction are only logged as a warning, so they cannot
                // replace the result set above.
                try {
                    if (db != null) {
                        if (queryEnc.isUseTransaction())
                            db.endTransaction();
                    }
                } catch (Exception e) {
                    Log.w(LOG_TAG, "Possible error tancant transacció: " + e.getLocalizedMessage());
                }
            }
        } else {
            res.setResult("KO");
            res.setStrMsg("No Query Encapsulation received on TransactionAsyncTask!");
            Log.e(LOG_TAG, res.getStrMsg());
        }
        return res;
    }

    @Override
    protected void onPostExecute(BasicDBResult dbResult) {
        super.onPostExecute(dbResult);
        // A cancelled task never calls the listener.
        if (!isCancelled()) {
            completion(dbResult, listener);
        }
    }

    public BasicDBResult getResult() {
        return res;
    }

    protected void completion(BasicDBResult result, SDataBaseListener listner) {
        if (listner != null) {
            listner.onCompletion(result);
        }
    }

    /**
     * The model class needs a public constructor taking a Cursor, or getConstructor throws and the
     * whole query ends KO. Only ClassNotFoundException is wrapped; other reflection errors pass
     * unchanged to doInBackground's catch.
     */
    private BasicModel instantiateBasicModel(String className, Cursor data) throws Exception {

        Class<?> classObject = null;
        Constructor<?> constructor = null;
        Object object = null;

        try {
            classObject = Class.forName(className);
            constructor = classObject.getConstructor(Cursor.class);
            object = constructor.newInstance(data);
        } catch (ClassNotFoundException e) {
            throw new Exception(e);
        }

        return (BasicModel) object;
    }

}
