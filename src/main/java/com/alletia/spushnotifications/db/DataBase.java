/*
 * Holds one shared DataContext, built on the first initialize call; later calls, even with another
 * Context, change nothing.
 */
package com.alletia.spushnotifications.db;

import android.content.Context;

public class DataBase {

    public static DataContext Context = null;

    public static void initialize(Context mContext) {
        if (Context == null) {
            DataContext.mContext = mContext;
            Context = new DataContext(mContext);
        }
    }
}
