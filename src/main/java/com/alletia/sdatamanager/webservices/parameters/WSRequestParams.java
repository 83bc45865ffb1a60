package com.alletia.sdatamanager.webservices.parameters;

import android.content.Context;

import com.google.gson.Gson;
import com.alletia.sdatamanager.tools.MultipartUtility;
import com.alletia.sdatamanager.webservices.SDataManager;
import com.alletia.sdatamanager.webservices.listeners.SDataManagerListener;
import com.alletia.sdatamanager.webservices.listeners.SDataManagerLogOutListener;
import com.alletia.sdatamanager.webservices.security.Authorization;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *  WSRequestParams - Abstract class for encapsulate the parameters for a request.
 */
abstract public class WSRequestParams {
    /**
     * All fields are transient, so Gson leaves them out if this object is serialized; only
     * non-transient subclass fields would appear.
     */
    protected transient String urlBase = "";        // Base url for all the service
    protected transient String urlRequest = "";     // The query to server
    /**
     * timeOutTime is read in timeOutUnits: 60000 with MILLISECONDS is 60 seconds. Changing one
     * without the other changes the real wait.
     */
    protected transient int timeOutTime = 60000;
    protected transient TimeUnit timeOutUnits = TimeUnit.MILLISECONDS;
    protected transient SDataManager.HttpMethod httpMethod = SDataManager.HttpMethod.POST;
    protected transient SDataManager.HttpType uriType = SDataManager.HttpType.HTTP;
    protected transient Authorization authorization = null;
    protected transient Gson gson = null;
    protected transient String BasicWSResultClassName;
    protected transient boolean sendAsJSON;
    protected transient SDataManagerListener listener;
    protected transient SDataManagerLogOutListener listenerLogOut;
    /**
     * Starts as an empty list, but setParams stores whatever it is given, including null.
     */
    protected transient ArrayList<SNameValuePair> params = new ArrayList<SNameValuePair>(); // Fields on GET or POST plain params
    protected static final transient String debug_sufix = "";

    /**
     * Constructor for request params
     */
    public  WSRequestParams(  ) {
        // No callbacks are set here; both stay null until setListener or setListenerLogOut is
        // called.
        this.listener = null;
        this.listenerLogOut = null;
        // Empty, not null, in both constructors, so a caller can test it with isEmpty.
        this.BasicWSResultClassName = "";
        this.sendAsJSON = false;
    }

    /**
     * Constructor for request params
     * @param listener - Object listener for request callbacks
     */
    public  WSRequestParams( SDataManagerListener listener ) {
        this.listener = listener;
        this.listenerLogOut = null;
        this.BasicWSResultClassName = "";
        this.sendAsJSON = false;
    }

    public ArrayList<SNameValuePair> getParams() { return params; }
    public void setParams( ArrayList<SNameValuePair> params ) { this.params = params; }

    public String getUrlBase() { return urlBase; }
    public void setUrlBase( String urlBase ) { this.urlBase = urlBase; }

    /**
     * The context is not used here and urlRequest is returned as set; an override can build the
     * URL from it.
     */
    public String getRequestUrl( Context context) { return urlRequest; }
    public void setUrlRequest( String urlRequest ) { this.urlRequest = urlRequest; }

    public SDataManagerListener getListener() { return listener; }
    public void setListener( SDataManagerListener listener ) { this.listener = listener; }

    public SDataManager.HttpMethod getHttpMethod() { return httpMethod; }
    public void setHttpMethod( SDataManager.HttpMethod httpMethod ) { this.httpMethod = httpMethod; }

    public Authorization getAuthorization() { return authorization; }

    /**
     * Sets the authorization used for the request
     */
    public void setAuthorization( Authorization pobjAuthorization ) { this.authorization = pobjAuthorization; }

    public String getBasicWSResultClassName() { return BasicWSResultClassName; }
    public void setBasicWSResultClassName( String BasicWSResultClassName ) { this.BasicWSResultClassName = BasicWSResultClassName; }

    public SDataManager.HttpType getUriType() { return uriType; }
    public void setUriType( SDataManager.HttpType uriType ) { this.uriType = uriType; }

    public Gson getGson() { return gson; }
    public void setGson( Gson gson ) { this.gson = gson; }

    public TimeUnit getTimeOutUnits() { return timeOutUnits; }
    public void setTimeOutUnits( TimeUnit timeOutUnits ) { this.timeOutUnits = timeOutUnits; }

    public int getTimeOutTime() { return timeOutTime; }
    public void setTimeOutTime( int timeOutTime ) { this.timeOutTime = timeOutTime; }

    public boolean getSendAsJSON() {
        return sendAsJSON;
    }

    public void setSendAsJSON(boolean sendAsJSON) {
        this.sendAsJSON = sendAsJSON;
    }

    public SDataManagerLogOutListener getListenerLogOut() { return listenerLogOut; }
    public void setListenerLogOut( SDataManagerLogOutListener listenerLogOut ) { this.listenerLogOut = listenerLogOut; }

    /**
     * encapsulateGeneralFields(): Abstract method that must be implemented; intended to value the POJO fields to "params" field in this class.
     *		Returns a URL encoded string with all the fields as Name = Value&Name=Value&... and so on
     */
    public abstract String encapsulateGeneralFields( ) throws UnsupportedEncodingException;

    /**
     * Files to add as multivalue
     * @return the files to send, empty by default
     */
    public List<MultipartFile> getMultiPartFiles() {
        // A new list is returned on every call, so adding to the result does not add files to the
        // request. Override to supply them.
        return new ArrayList<>();
    }

    /**
     * Add custom data to the request!
     * @param multipartUtility
     * @return true if there is custom data and false if there isn't
     */
    public boolean customMultiPartElements( MultipartUtility multipartUtility) {
        // Returning false means no custom parts. An override writes its parts into
        // multipartUtility and returns true.
        return false;
    }

    /**
     * Non-static inner class: an instance needs an enclosing WSRequestParams. Its fields are fixed
     * at construction since there are no setters.
     */
    public class MultipartFile {
        String paramName;
        String fileName;
        String filePath;

        public MultipartFile(String paramName, String fileName, String filePath) {
            this.paramName = paramName;
            this.fileName = fileName;
            this.filePath = filePath;
        }

        public String getParamName() {
            return paramName;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }
    }


}
