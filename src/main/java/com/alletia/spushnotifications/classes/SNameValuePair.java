/*
 * Name/value holder whose constructor turns null or empty arguments into empty strings, so neither
 * getter ever returns null.
 */
package com.alletia.spushnotifications.classes;

import android.text.TextUtils;

public class SNameValuePair 
{
	private String strName;
	private String strValue;
	
	public SNameValuePair(String name, String value)
	{
		if(!TextUtils.isEmpty(name))
			strName = name;
		else
			strName = "";
		if(!TextUtils.isEmpty(value))
			strValue = value;
		else
			strValue = "";
		return;
	}
	
	public String getName() {return strName;}
	public String getValue() {return strValue;}
}
