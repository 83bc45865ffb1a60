package com.alletia.sdatamanager.webservices.listeners;

/**
 *  SDataManager Listener
 */
public interface SDataManagerLogOutListener
{
    /**
     *  forceLogOut() - Triggered when the app was requested to go to login view.
     *
     */
    void forceLogOut();

}
