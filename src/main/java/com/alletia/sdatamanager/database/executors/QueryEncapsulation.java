/*
 * Holds everything one SQLite request needs: database name, the helper class used to open it, the
 * model class that rows become, the SQL text, whether it writes, and whether it runs inside a
 * transaction. isRequestOK validates these before execution, and setUseTransaction returns the
 * object so it can be chained after construction.
 */
package com.alletia.sdatamanager.database.executors;

import android.text.TextUtils;

public class QueryEncapsulation {

    protected String dbName = "";
    protected Class helperClass = null;
    protected Class resultClass = null;
    private String rawQuery = "";
    private boolean isToWrite = false;
    /**
     * Not a constructor argument; it stays true unless setUseTransaction turns it off.
     */
    private boolean useTransaction = true;

    /**
     * resultClass may be null for writes; only reads require it.
     */
    public QueryEncapsulation(String dbName, Class helperClass, Class resultClass, String rawQuery, boolean isToWrite) {
        this.dbName = dbName;
        this.resultClass = resultClass;
        this.helperClass = helperClass;
        this.isToWrite = isToWrite;
        this.rawQuery = rawQuery;
    }

    public boolean isToWrite() {
        return isToWrite;
    }

    public void setisToWrite(boolean isToWrite) {
        this.isToWrite = isToWrite;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public Class getHelperClass() {
        return helperClass;
    }

    public void setHelperClass(Class helperClass) {
        this.helperClass = helperClass;
    }

    public String getRawQuery() {
        return rawQuery;
    }

    public void setRawQuery(String rawQuery) {
        this.rawQuery = rawQuery;
    }

    /**
     * Never returns false: it either returns true or throws. Example: a write with a null
     * resultClass passes, while the same request as a read throws.
     */
    public boolean isRequestOK() throws Exception {
        boolean res = false;

        // de moment nomes afegim que la query no estigui buida
        if (!TextUtils.isEmpty(this.dbName) && this.helperClass != null && !TextUtils.isEmpty(this.rawQuery)) {
            res = true;
        }
        // One exception serves both failure branches, so its message does not say which check
        // failed.
        Exception ex = new Exception("Error: QueryEncapsulation is not OK on TransactionAsyncTask!");
        if (!res) {
            throw ex;
        } else {
            // els selects han de tenir la classe en el qual es retornara el resultat, si no, petar
            if (!isToWrite && resultClass == null) {
                throw ex;
            }
        }
        return res;

    }

    public Class getResultClass() {
        return resultClass;
    }

    public void setResultClass(Class resultClass) {
        this.resultClass = resultClass;
    }

    public boolean isUseTransaction() {
        return useTransaction;
    }

    public QueryEncapsulation setUseTransaction(boolean useTransaction) {
        this.useTransaction = useTransaction;
        return this;
    }


}
