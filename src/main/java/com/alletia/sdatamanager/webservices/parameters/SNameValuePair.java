package com.alletia.sdatamanager.webservices.parameters;

import android.text.TextUtils;

/**
 * Name and value are never null: a null or empty argument is stored as "", so getters always
 * return a string.
 */
public class SNameValuePair
{

    private String strName;
    private String strValue;

    /**
     * Constructor de la clase
     * @param pstrName - Nombre del parámetro
     * @param pstrValue - Valor del parametro
     */
    public SNameValuePair( String pstrName, String pstrValue )
    {
        if( !TextUtils.isEmpty( pstrName ) )
            strName = pstrName;
        else
            strName = "";

        if( !TextUtils.isEmpty(pstrValue) )
            strValue = pstrValue;
        else
            strValue = "";
    }

    public String getName() {
        return strName;
    }

    public String getValue() {
        return strValue;
    }
}
