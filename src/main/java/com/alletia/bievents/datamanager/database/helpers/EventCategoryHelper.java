/*
 * Builds queries on the "eventCategories" table: an event's categories, passed with a trailing
 * "title" argument, a single category by id, deletes by event, and bulk writes. Unlike the other
 * bulk writers, this one sets no event id, so each EventCategory must already carry the eventId
 * that getEventCategories filters on.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.EventCategory;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class EventCategoryHelper extends BaseMEModelHelper {

    @Override public Class getModel() {
        return EventCategory.class;
    }

    @Override public String getTableName() {
        return "eventCategories";
    }

    public QueryEncapsulation getEventCategories(int eventId) {
        return selectWhere(this, "eventId", eventId, "title");
    }

    public QueryEncapsulation getEventCategory(int categoryId) {
        return selectWhere(this, "id", categoryId);
    }

    public QueryEncapsulation removeEventCategories(int eventId) {
        return delete(this, "eventId", Integer.valueOf(eventId));
    }

    public QueryEncapsulation insertEventCategories(List<EventCategory> categories) {
        String[] alCategories = new String[categories.size()];

        for (int i = 0, size = categories.size(); i < size; i++) {
            EventCategory category = categories.get(i);
            alCategories[i] = category.getValues();
        }

        String tree = EventCategory.TABLE_FIELDS;

        return insertOrReplace(this, tree, alCategories);
    }
}
