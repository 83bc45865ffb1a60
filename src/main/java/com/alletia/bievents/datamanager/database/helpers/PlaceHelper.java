/*
 * Builds queries on the "places" table keyed by eventId: per-event reads passed a trailing "title"
 * argument, deletes for one or many events, and two bulk inserts. The Event-based insert sets the
 * event id on each Place from getArrayPlace, while the list-based insert writes places as given.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Place;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class PlaceHelper extends BaseMEModelHelper {

    public String getTableName() {
        return "places";
    }

    @Override public Class getModel() {
        return Place.class;
    }

    public QueryEncapsulation getEventPlaces(int idEvent) {

        return selectWhere(this, "eventId", idEvent, "title");

    }

    public QueryEncapsulation removePlaces(int idEvent) {
        return delete(this, "eventId", Integer.valueOf(idEvent));
    }

    public QueryEncapsulation removePlaces(List<Event> events) {
        // Joins the ids with ", ", so events 4 and 9 give "DELETE FROM places WHERE eventId IN (4,
        // 9)".
        StringBuilder idEvents = new StringBuilder();
        for (Event event : events) {
            if (idEvents.length() > 0) {
                idEvents.append(", ");
            }
            idEvents.append(event.getId());
        }

        String query = "DELETE FROM " + getTableName() + " WHERE eventId IN (" + idEvents.toString() + ")";
        return rawQuery(this, query);
    }

    public QueryEncapsulation insertPlaces(List<Place> places) {

        String[] alPlaces = new String[places.size()];

        for (int i = 0, size = places.size(); i < size; i++) {
            // Places written here keep whatever eventId they already hold.
            alPlaces[i] = places.get(i).getValues();
        }

        String tree = Place.TABLE_FIELDS;

        return insertOrReplace(this, tree, alPlaces);

    }

    public QueryEncapsulation insertPlaces(Event event) {

        Place[] places = event.getArrayPlace();

        String[] alPlaces = new String[places.length];

        for (int i = 0, size = places.length; i < size; i++) {
            Place place = places[i];
            // Mutates the Place objects returned by getArrayPlace; no copies are made here.
            place.setEventId(event.getId());
            alPlaces[i] = place.getValues();
        }

        String tree = Place.TABLE_FIELDS;

        return insertOrReplace(this, tree, alPlaces);

    }


}
