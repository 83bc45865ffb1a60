/*
 * Carries a Wallpost list; when it is unset, the getter returns a new empty list on each call
 * without storing it, so items added to that list are not kept.
 */
package com.alletia.bievents.datamanager.webservices.results.wallpost;

import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.ArrayList;
import java.util.List;

public class WallpostListResult extends BasicMedEventsResult {

    private List<Wallpost> arrayWallpost;

    public List<Wallpost> getArrayWallpost() {
        return arrayWallpost == null ? new ArrayList<>() : arrayWallpost;
    }
}
