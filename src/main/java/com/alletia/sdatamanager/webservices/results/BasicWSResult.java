package com.alletia.sdatamanager.webservices.results;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

/**
 *  BasicWSResult - Encapsulate the result for server request or crud.
 */
public class BasicWSResult {

    //---------- GLOBAL ATTRIBUTES ---------------

    public static final String KO = "KO";
    public static final String OK = "OK";

    /**
     * These names are the JSON keys Gson reads and writes for these fields.
     */
    @SerializedName("result")
    private String result; 	// OK | KO

    @SerializedName("strMsg")
    private String strMsg;    // Message error description

    /**
     * Transient, so it never comes from the JSON. It stays -1 until setHttpCode is called.
     */
    private transient int httpCode;

    //---------- CONSTRUCTORS ---------------

    /**
     * BasicWSResult() - Constructor.
     * result - OK
     * strMsg - ...
     */
    public BasicWSResult() {
        this.setResult( OK );
        this.setStrMsg( "" );

        httpCode = -1;
    }

    /**
     * BasicWSResult(String pResult) - Constructor.
     * result - value
     * strMsg - ...
     */
    public BasicWSResult(String pResult) {
        this();
        this.setResult( pResult );
    }

    /**
     * BasicWSResult(String pStrMsg, String pResult) - Constructor.
     * result - value
     * strMsg - value
     */
    public BasicWSResult( String pStrMsg, String pResult ) {
        // The message comes first and the result second, the reverse of the field order.
        this( pResult );
        this.setStrMsg( pStrMsg );
    }

    //---------- PUBLIC METHODS ---------------

    public String getResult() {
        return result;
    }

    /**
     * @return the stored result string
     */
    public String getStrResult() {
        return result;
    }

    public void setResult( String result ) {
        this.result = result;
    }

    public String getStrMsg() {
        return strMsg;
    }

    /**
     * getMessage - Returns the stored message
     */
    public String getMessage() {
        return strMsg;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public boolean isOK() {
        // Only the exact text "OK" counts. Null, empty, "ok" or any other value is not OK.
        return !TextUtils.isEmpty(result) && result.equals( OK );
    }

    public boolean isKO() {
        // Not the inverse of isOK. A result of "ERR" is neither OK nor KO, and a 401 with result
        // "OK" is both.
        return TextUtils.isEmpty(result) || KO.equals( result ) || httpCode == 401;
    }

    @Override
    public String toString() {
        return "BasicWSResult{" +
                "result='" + result + '\'' +
                ", strMsg='" + strMsg + '\'' +
                ", httpCode=" + httpCode +
                '}';
    }


    /**
     *  String to int conversion.
     *  @return int Value on success conversion and default value as 0.
     */
    protected int toInt( String pIntValue ) {
        if( TextUtils.isEmpty( pIntValue ) )
            return 0;
        // isDigitsOnly rejects a sign, so "-5" gives 0. "3000000000" passes the check but
        // overflows int, and its exception also gives 0.
        if( TextUtils.isDigitsOnly( pIntValue ) ){
            try {
                return Integer.parseInt( pIntValue );
            }
            catch( Exception ioexc ){
                Log.e( this.getTag(), "Error: " + ioexc.getLocalizedMessage(), ioexc );
                return 0;
            }
        }
        else{
            return 0;
        }
    }

    /**
     *  String to double conversion.
     *  @return double Value on success conversion and default value as 0.0.
     */
    protected double toDouble( String pDblValue ) {
        if( TextUtils.isEmpty( pDblValue ) )
            return 0.0;

        try {
            // Unparseable text is logged and returns 0.0, which looks the same as a real zero.
            return Double.parseDouble( pDblValue );
        }
        catch( Exception ioexc ){
            Log.e( this.getTag(), "Error: " + ioexc.getLocalizedMessage(), ioexc );
            return 0.0;
        }
    }

    public boolean isFatalError() {
        // Fatal only when not OK and either the status is 401 or the message is exactly
        // FATAL_ERROR.
        return !isOK() && ( httpCode == 401 || FATAL_ERROR.equals( getStrMsg() ) );
    }

    protected String getTag() {
        return "Result";
    }

    /**
     *  Executed after GSON Deserialization to implement any manual deserialization needed
     */
    public void manualDeserialization(){}

    private static final String FATAL_ERROR = "1001";
}
