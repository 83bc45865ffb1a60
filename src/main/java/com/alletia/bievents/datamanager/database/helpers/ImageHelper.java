/*
 * Builds queries on the "images" table keyed by eventId: per-event reads, deletes for one or many
 * events, and two bulk insert paths. One writes a ready list of images; the other takes the
 * Event's image array and sets the event id on each image first. Both use the insert-specific
 * field list.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Image;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class ImageHelper extends BaseMEModelHelper {

    public String getTableName() {
        return "images";
    }

    @Override public Class getModel() {
        return Image.class;
    }

    public QueryEncapsulation getEventImages(int idEvent) {

        return selectWhere(this, "eventId", idEvent);

    }

    public QueryEncapsulation removeImages(int idEvent) {
        return delete(this, "eventId", Integer.valueOf(idEvent));
    }

    public QueryEncapsulation removeImages(List<Event> events) {
        // Events 4 and 9 give "DELETE FROM images WHERE eventId IN (4, 9)".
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

    public QueryEncapsulation insertImages(List<Image> images) {

        String[] alImgs = new String[images.size()];

        for (int i = 0, size = images.size(); i < size; i++) {
            // Images are written as given, so each must already hold its eventId.
            alImgs[i] = images.get(i).getValuesInsert();
        }

        String tree = Image.TABLE_FIELDS_INSERT;

        return insertOrReplace(this, tree, alImgs);

    }

    public QueryEncapsulation insertImages(Event event) {

        Image[] imgs = event.getArrayImg();

        String[] alImgs = new String[imgs.length];

        for (int i = 0, size = imgs.length; i < size; i++) {
            Image img = imgs[i];
            // Mutates the Image objects returned by getArrayImg, so the event's own images also
            // get the id.
            img.setEventId(event.getId());
            alImgs[i] = img.getValuesInsert();
        }

        String tree = Image.TABLE_FIELDS_INSERT;

        return insertOrReplace(this, tree, alImgs);

    }


}
