/*
 * Holds the outcomes of a database save, a database read and a webservice call as one value, which
 * is the type SDMAPIListener.onCompletion receives. Any of the three may be null, and getResult
 * picks which payload a caller gets.
 */
package com.alletia.sdatamanager.results;

import com.alletia.sdatamanager.database.results.BasicDBResult;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class DataManagerResult {

    private BasicDBResult dbresult_save;
    private BasicDBResult dbresult_get;
    private BasicWSResult wsresut;

    public DataManagerResult(final BasicDBResult dbresult_save, final BasicDBResult dbresult_get, final BasicWSResult wsresut){
        this.dbresult_save = dbresult_save;
        this.dbresult_get = dbresult_get;
        this.wsresut = wsresut;
    }

    //region: Getter / Setters
    public BasicDBResult getDbresultSave() {
        return dbresult_save;
    }
    public BasicDBResult getDbresultGet() {
        return dbresult_get;
    }
    public void setDbresultSave(final BasicDBResult dbresult_save) {
        this.dbresult_save = dbresult_save;
    }
    public void setDbresultGet(final BasicDBResult dbresult_get) {
        this.dbresult_get = dbresult_get;
    }
    public BasicWSResult getWsresult() {
        return wsresut;
    }
    public void setWsresult(final BasicWSResult wsresut) {
        this.wsresut = wsresut;
    }

    /**
     * Returns the read's list when dbresult_get exists and its result equals OK (ignoring case).
     * Otherwise it returns the webservice result object itself, which may be null. T is an
     * unchecked cast, so a wrong expected type fails only where the caller uses the value.
     */
    public <T> T getResult(){
        // Prefer the database result when it succeeded, otherwise return the webservice result
        if (getDbresultGet()!=null && getDbresultGet().isOK()){
            return  getDbresultGet().getDbResult();
        }
        else{
            return  (T) getWsresult();
        }
    }

    @Override
    public String toString() {
        // Absent parts print as the text null, so toString never dereferences a missing result.
        String ssave = dbresult_save!=null?dbresult_save.getResult():"null";
        String sget = dbresult_get!=null?dbresult_get.getResult():"null";
        String sws = wsresut!=null?wsresut.getResult():"null";
        
        return "DataManagerResult{" +
                " DBSave="+ssave+
                " DBGET="+sget+
                " WS="+sws +
                '}';
    }
    //endregion
}
