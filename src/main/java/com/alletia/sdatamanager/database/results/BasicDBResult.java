package com.alletia.sdatamanager.database.results;

import com.alletia.sdatamanager.database.models.BasicModel;

import java.util.List;

/**
 * Holds a status code, a message and the rows returned by a database call.
 */
public class BasicDBResult {

    /**
     * Const OK
     * <br>Result Ok const</br>
     */
    public static final String OK = "OK";

    /**
     * Const KO
     * <br>Result KO const</br>
     */
    public static final String KO = "KO";

    /**
     * Timeout const
     */
    public static final String error_timeout = "timeout";

    //Log TAG
    public static final String LOG_TAG = "BasicDBResult";


    //DBResults field
    public List<BasicModel> dbResult;

    //Result attribute
    private String result;
    private String strMsg;


    //region: Constructor

    /**
     * Constructor
     */
    public BasicDBResult(){
        // Defaults to success with an empty message and no rows, so getCount reports 0.
        setStrMsg("");//Por defecto
        setResult(OK);//Por defecto
        dbResult = null;
    }

    /**
     * Contructor
     * @param result result code
     * @param strMsgresult result message
     */
    public BasicDBResult(final String result, final String strMsgresult){
        // This constructor leaves dbResult null, so getFirst returns null and getCount 0 until
        // rows are set.
        this.result = result;
        this.strMsg = strMsgresult;
    }
    //endregion

    //region: Getter / Setters

    public String getResult() {
        return result;
    }

    public void setResult(final String result) {
        this.result = result;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public void setStrMsg(final String strMsg) {
        this.strMsg = strMsg;
    }


    /**
     * getDBResult
     * <br>Cast Database resutl into call context list<br/>
     * @param <T>
     * @return List<T> <- dbResult
     */
    public <T> T getDbResult() {
        // Unchecked cast: a wrong T fails only where the caller uses the value, not here.
        return (T) dbResult;
    }


    /**
     * getFirst
     * <br>Cast the first database result into call context type<br/>
     * @return first element of dbResult, or null if there is none
     */
    public <T> T getFirst() {
        // A null list and an empty list both give null.
        if (dbResult!=null && dbResult.size()>=1){
            return (T) dbResult.get(0);
        }
        return null;

    }

    public void setDbResult(final List<BasicModel> dbRes) {
        this.dbResult = dbRes;
    }


    @Override
    public String toString() {
        return "BasicDBResult{" +
                "dbResult=" + dbResult +
                ", result='" + result + '\'' +
                ", strMsg='" + strMsg + '\'' +
                '}';
    }


    //endregion


    /**
     *  if db sucefull
     */
    public boolean isOK(){
        // Case-insensitive, so "ok" also counts; throws NullPointerException if result was set to
        // null.
        return  result.equalsIgnoreCase(OK);
    }

    /**
     * Get the number of elements in output query
     * @return
     */
    public int getCount(){
        return dbResult==null?0:dbResult.size();
    }
}
