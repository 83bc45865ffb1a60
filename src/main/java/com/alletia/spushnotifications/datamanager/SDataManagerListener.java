package com.alletia.spushnotifications.datamanager;

/**
 * Result of a push server call of {@link DataManagerSPushNotifications}, delivered on the main thread.
 */
public interface SDataManagerListener {

    /**
     * @param result the call's answer (SModPushRegisterResult, SModPushPendingNotificationsCountResult,
     *               SModPushCategoriesList)
     */
    void onCompletion(Object result);

    /**
     * @param error the error message (String)
     */
    void onError(Object error);
}
