/*
 * Keeps one point in time in four linked forms (epoch milliseconds, a Date, a string in the
 * subclass's pattern, and a Calendar) and keeps them in step. Each constructor and setter fills
 * one form, then calls fromString, fromLong or fromDate, which derive the rest. A subclass only
 * supplies the pattern through getDataFormatting. Formatting uses the device default locale unless
 * a Context is given, in which case the locale comes from SFragmentActivity.getSelectedLocale. The
 * shift methods work on a copied Calendar and write the result back through setData(Date), so
 * every form is refreshed together.
 */
package com.alletia.sbaseobjects.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alletia.sbaseobjects.objects.SFragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DataUtils {

    public static final String TAG = "DataUtils";

    protected Context mContext;
    private long lData;
    private Date data;
    private String sData;

    /**
     * Field initializers run before any constructor body, so the default locale and the shared
     * calendar already exist when a constructor calls fromLong or fromString; the Context
     * constructors replace the locale before formatting.
     */
    private Locale mLocale = Locale.getDefault();
    private Calendar calendar = Calendar.getInstance();

    public DataUtils(Context pContext) {
        // Delegates to the Context-and-millis constructor, so the locale comes from the context
        // and the value is the current time.
        this(pContext, System.currentTimeMillis());
    }

    public DataUtils() {
        lData = System.currentTimeMillis();
        fromLong();
    }

    public DataUtils(String pData) {
        // A null or empty string falls back to the current time instead of being parsed.
        if (!TextUtils.isEmpty(pData)) {
            sData = pData;
            fromString();
        } else {
            lData = System.currentTimeMillis();
            fromLong();
        }
    }

    public DataUtils(long pData) {
        lData = pData;
        fromLong();
    }

    public DataUtils(Context pContext, String pData) {
        mLocale = SFragmentActivity.getSelectedLocale(pContext);
        sData = pData;
        fromString();
    }

    public DataUtils(Context pContext, long pData) {
        lData = pData;
        mLocale = SFragmentActivity.getSelectedLocale(pContext);
        fromLong();
    }

    public DataUtils(Context pContext, Date pData) {
        data = pData;
        mLocale = SFragmentActivity.getSelectedLocale(pContext);
        fromDate();
    }

    /**
     * Parses sData with the subclass pattern; if parsing throws, for example on text that does not
     * match the pattern, the error is logged and the value resets to the current time.
     */
    private void fromString() {
        try {
            data = getSdf().parse(sData);
            lData = data.getTime();
            calendar.setTime(data);
        } catch (Exception e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
            lData = System.currentTimeMillis();
            fromLong();
        }
    }

    /**
     * A failure here is only logged, so the fields not yet reached keep their previous values.
     */
    private void fromLong() {
        try {
            SimpleDateFormat sdf = getSdf();

            data = new Date(lData);
            sData = sdf.format(data);

            calendar.setTime(data);
        } catch (Exception e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
        }
    }

    private void fromDate() {
        try {
            SimpleDateFormat sdf = getSdf();

            // A null Date, from the constructor or setData(Date), becomes the current time.
            if (data == null) {
                data = new Date();
            }

            lData = data.getTime();
            sData = sdf.format(data);
            calendar.setTime(data);
        } catch (Exception e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Called through getSdf during the superclass constructor, before subclass fields are
     * initialized, so the pattern must not depend on subclass instance state.
     */
    protected abstract String getDataFormatting();

    /**
     * Builds a new formatter in the current mLocale on each call, so no SimpleDateFormat instance
     * is shared between calls.
     */
    protected SimpleDateFormat getSdf() {
        return new SimpleDateFormat(getDataFormatting(), mLocale);
    }

    public String getStringData() {
        return sData;
    }

    /**
     * Formats the stored Date with a one-off pattern without changing sData.
     */
    public String getStringData(String dataFormatting) {
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormatting, mLocale);
        return sdf.format(data);
    }

    public long getLongData() {
        return lData;
    }

    public Date getData() {
        return data;
    }

    public Date getData(String date) {
        setData(date);
        return getData();
    }

    /**
     * Null or empty text is ignored and the current value kept; text that does not parse resets to
     * the current time.
     */
    public DataUtils setData(String date) {
        if (!TextUtils.isEmpty(date)) {
            sData = date;
            fromString();
        }
        return this;
    }

    public DataUtils setData(long date) {
        lData = date;
        fromLong();
        return this;
    }

    public DataUtils setData(Date date) {
        data = date;
        fromDate();
        return this;
    }

    /**
     * Month is zero-based as in Calendar, and the time of day already held by the calendar is
     * kept. Calendar is lenient by default, so day 31 with month 3 (30 days) rolls over to day 1
     * of month 4.
     */
    public DataUtils setData(int dia, int mes, int any) {
        calendar.set(any, mes, dia);
        data = calendar.getTime();
        fromDate();
        return this;
    }

    /**
     * Seconds are zeroed but milliseconds keep their previous value.
     */
    public DataUtils setHora(int hora, int min) {
        calendar.set(Calendar.HOUR_OF_DAY, hora);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        data = calendar.getTime();
        fromDate();
        return this;
    }

    public int getDia() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Zero-based, matching the month argument of setData(int, int, int).
     */
    public int getMes() {
        return calendar.get(Calendar.MONTH);
    }

    public int getAny() {
        return calendar.get(Calendar.YEAR);
    }

    public int getHora() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinut() {
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Both bounds are exclusive; a null bound leaves that side open, and two nulls accept any
     * value.
     */
    public boolean between(Date d1, Date d2) {
        if (d1 == null && d2 == null) {
            return true;
        }

        if (d1 == null) {
            return getData().before(d2);
        }

        if (d2 == null) {
            return getData().after(d1);
        }

        return getData().before(d2) && getData().after(d1);
    }

    public Context getContext() {
        return mContext;
    }

    public boolean after(Date data) {
        return getData().after(data);
    }

    public boolean after(DataUtils data) {
        return getData().after(data.getData());
    }

    public boolean before(Date data) {
        return getData().before(data);
    }

    public boolean before(DataUtils data) {
        return getData().before(data.getData());
    }

    public boolean isFuture() {
        return after(Calendar.getInstance().getTime());
    }

    /**
     * Milliseconds from now until the stored time; negative when that time is already past.
     */
    public long getTimeFuture() {
        return getLongData() - Calendar.getInstance().getTimeInMillis();
    }

    /**
     * sData keeps the text formatted in the old locale until the next setter reformats it.
     */
    public void setLocale(Locale mLocale) {
        this.mLocale = mLocale;
    }

    /**
     * Same calendar day means the same year and day-of-year in the default time zone.
     */
    public boolean isToday() {
        Calendar today = Calendar.getInstance();

        Calendar dataDonada = Calendar.getInstance();
        dataDonada.setTime(getData());

        return (today.get(Calendar.DAY_OF_YEAR) == dataDonada.get(Calendar.DAY_OF_YEAR)
                && today.get(Calendar.YEAR) == dataDonada.get(Calendar.YEAR));
    }

    /**
     * Calendar.add steps back across year boundaries, so on the first day of a year this matches
     * the last day of the previous year.
     */
    public boolean isYesterday() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        Calendar dataDonada = Calendar.getInstance();
        dataDonada.setTime(getData());

        return (yesterday.get(Calendar.DAY_OF_YEAR) == dataDonada.get(Calendar.DAY_OF_YEAR)
                && yesterday.get(Calendar.YEAR) == dataDonada.get(Calendar.YEAR));
    }

    public void setToday() {
        setData(Calendar.getInstance().getTime());
    }

    /**
     * Counts from now, not from the stored value, and keeps the current time of day; setNextDay
     * counts from the stored value instead.
     */
    public void setTomorrow() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, +1);
        setData(tomorrow.getTime());
    }

    public void setNextDay() {
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTime(getData());
        nextDay.add(Calendar.DAY_OF_YEAR, +1);
        setData(nextDay.getTime());
    }

    /**
     * Also counts from now; the day becomes 1 while the current time of day is kept.
     */
    public void setNextMonth() {
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, +1);
        nextMonth.set(Calendar.DAY_OF_MONTH, 1);
        setData(nextMonth.getTime());
    }

    /**
     * If the minute is already 0, the current time is used unchanged; otherwise 10:25:40 becomes
     * 11:00:40, because seconds and milliseconds are not reset.
     */
    public void setNextHourOClock() {
        Calendar nextHour = Calendar.getInstance();

        if (nextHour.get(Calendar.MINUTE) != 0) {
            nextHour.add(Calendar.HOUR, +1);
            nextHour.set(Calendar.MINUTE, 0);
        }

        setData(nextHour.getTime());
    }

    /**
     * Reads year, month and day from the shared calendar; the six-field set leaves MILLISECOND
     * untouched, hence the separate reset.
     */
    public DataUtils cleanTime() {
        Calendar temp = Calendar.getInstance();
        temp.setTime(getData());
        temp.set(getAny(), getMes(), getDia(), 0, 0, 0);
        temp.set(Calendar.MILLISECOND, 0);
        setData(temp.getTime());
        return this;
    }

    /**
     * Works on a copy of the stored Date and stores the result through setData, so all forms
     * update; for example, add(Calendar.HOUR_OF_DAY, -2) moves 01:00 back to 23:00 of the previous
     * day.
     */
    public DataUtils add(int field, int amount) {
        Calendar temp = Calendar.getInstance();
        temp.setTime(getData());
        temp.add(field, amount);
        setData(temp.getTime());
        return this;
    }

    public DataUtils set(int field, int value) {
        Calendar temp = Calendar.getInstance();
        temp.setTime(getData());
        temp.set(field, value);
        setData(temp.getTime());
        return this;
    }

    /**
     * Returns a new Calendar, so changing it does not affect this object.
     */
    public Calendar getCalendar() {
        Calendar temp = Calendar.getInstance();
        temp.setTime(getData());
        return temp;
    }
}
