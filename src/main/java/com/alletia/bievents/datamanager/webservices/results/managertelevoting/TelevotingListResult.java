/*
 * Holds the televoting list parsed from a webservice response. The getter replaces a missing list
 * with an empty one and keeps it, so callers never receive null.
 */
package com.alletia.bievents.datamanager.webservices.results.managertelevoting;

import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.ArrayList;
import java.util.List;

public class TelevotingListResult extends BasicMedEventsResult {

    private List<Televoting> arrayTelevoting;

    // Getter's

    public List<Televoting> getArrayTelevoting() {
        if (null == arrayTelevoting) {
            arrayTelevoting = new ArrayList<>();
        }
        return arrayTelevoting;
    }
}
