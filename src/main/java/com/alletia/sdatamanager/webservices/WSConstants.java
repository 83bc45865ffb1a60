package com.alletia.sdatamanager.webservices;

/**
 * @class WSConstants
 * <br>Web Serivice costants class</br>
 */
public class WSConstants {

	//Result constants
	public static final String KO = "KO";
	/**
	 * Matched exactly in WebserviceRequestAsyncTask, unlike the case-insensitive
	 * BasicDBResult.isOK.
	 */
	public static final String OK = "OK";

	// Error constants
	public static final int ERROR_JSON_PARSING = 1;
	public static final int ERROR_NO_CONNECTION = 2;
	public static final int ERROR_HANDLED_EXCEPTION = 3;
	public static final int ERROR_INTERNAL_CASTING = 4;
}
