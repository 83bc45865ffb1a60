/*
 * Logs in with a username and password at /access/login and also sends the device's current offset
 * from GMT as a "GMT±hh:mm" string. The offset is computed once in the constructor before the
 * credentials are stored.
 */
package com.alletia.bievents.datamanager.webservices.request.access;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicRequest;
import com.alletia.bievents.datamanager.webservices.results.LoginResult;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class LoginRequest extends WSMedEventsBasicRequest
{

    private String strUsername;
    private String strPwd;
    private String strTimeZone;

    public LoginRequest(Context context, String strUsername, String strPwd){
        super(context);
        // Captured at construction, so a later time-zone change on the device does not alter an
        // existing request.
        strTimeZone = getCurrentTimezoneOffset();
        this.strUsername = strUsername;
        this.strPwd = strPwd;
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/access/login";
    }

    @Override
    public String getBasicWSResultClassName() {
        return LoginResult.class.getName();
    }

    public String getCurrentTimezoneOffset() {

        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        // getOffset at the current instant includes any daylight-saving shift now in effect, not
        // only the raw zone offset.
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        // Integer division truncates toward zero, so abs is applied to each part. For example,
        // -12600000 ms gives hours 3 and -210 % 60 = -30, which yields "03:30"; the sign is added
        // on the next line.
        String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
        // A zero offset counts as positive, which gives "GMT+00:00".
        offset = "GMT" + (offsetInMillis >= 0 ? "+" : "-") + offset;

        return offset;
    }
}
