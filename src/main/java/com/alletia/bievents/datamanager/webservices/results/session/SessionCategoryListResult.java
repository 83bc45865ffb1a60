/*
 * Carries a list of EventCategory that Gson reads from the JSON key arrayCategory; code reads it
 * through getCategories, which may return null.
 */
package com.alletia.bievents.datamanager.webservices.results.session;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.database.model.EventCategory;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.List;

public class SessionCategoryListResult extends BasicMedEventsResult {

    @SerializedName("arrayCategory")
    private List<EventCategory> categories;

    public List<EventCategory> getCategories() {
        return categories;
    }
}
