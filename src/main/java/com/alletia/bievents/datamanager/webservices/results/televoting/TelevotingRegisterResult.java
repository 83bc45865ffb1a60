/*
 * Carries one Televoting object beside the base result fields, read through a getter that may
 * return null.
 */
package com.alletia.bievents.datamanager.webservices.results.televoting;

import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class TelevotingRegisterResult extends BasicMedEventsResult {

    private Televoting televoting;

    public Televoting getTelevoting() {
        return televoting;
    }
}
