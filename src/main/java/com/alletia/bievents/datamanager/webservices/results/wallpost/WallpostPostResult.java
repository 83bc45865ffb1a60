/*
 * Holds one Wallpost on top of the base result fields, read through a getter that may return null.
 */
package com.alletia.bievents.datamanager.webservices.results.wallpost;

import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class WallpostPostResult extends BasicMedEventsResult {
    private Wallpost wallpost;

    public Wallpost getWallpost() {
        return wallpost;
    }
}
