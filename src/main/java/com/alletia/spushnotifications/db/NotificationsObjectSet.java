/*
 * Ada object set over the notifications table, reached through DataBase.Context.
 * getNewestNotificationDate reloads the set newest first and returns the first row's date, or ""
 * when the table is empty or can't be read.
 */
package com.alletia.spushnotifications.db;

import com.mobandme.ada.ObjectContext;
import com.mobandme.ada.ObjectSet;
import com.mobandme.ada.exceptions.AdaFrameworkException;
import com.alletia.spushnotifications.model.SModPushNotification;

public class NotificationsObjectSet extends ObjectSet<SModPushNotification> {

    /**
     * Package-private, so only code in this package, such as DataContext, can create the set.
     */
    NotificationsObjectSet(ObjectContext objectContext) throws AdaFrameworkException {
        super(SModPushNotification.class, objectContext);
    }

    public String getNewestNotificationDate() {
        String date = "";
        try {
            fill(SModPushNotification.DEFAULT_ORDER);
            if (size() > 0) {
                date = get(0).getStrDate();
            }
        } catch (Exception e) {
            // keep "" when the notifications can't be read
        }
        return date;
    }
}
