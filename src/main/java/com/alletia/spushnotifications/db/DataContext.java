/*
 * Opens the module's database file spushnotifications.db through the Ada framework's ObjectContext
 * and creates one object set for notifications and one for categories. If creating a set fails,
 * the error is only printed and the sets not yet created stay null.
 */
package com.alletia.spushnotifications.db;

import android.content.Context;

import com.mobandme.ada.ObjectContext;
import com.mobandme.ada.exceptions.AdaFrameworkException;

public class DataContext extends ObjectContext {

    private static final String DATABASE_NAME = "spushnotifications.db";

    public static Context mContext;

    public NotificationsObjectSet NotificacionsSet;
    public CategoriesObjectSet CategoriesSet;

    public DataContext(Context context) {
        super(context, DATABASE_NAME);
        try {
            NotificacionsSet = new NotificationsObjectSet(this);
            CategoriesSet = new CategoriesObjectSet(this);
        } catch (AdaFrameworkException e) {
            e.printStackTrace();
        }
    }
}
