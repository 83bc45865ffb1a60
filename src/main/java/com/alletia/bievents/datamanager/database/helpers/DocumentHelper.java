/*
 * Builds queries on the "documents" table keyed by eventId: per-event reads with an optional
 * important-only filter, deletes for one event or several, and bulk inserts. Inserts set the event
 * id on each Document and use its insert-specific field list and values.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Document;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class DocumentHelper extends BaseMEModelHelper {

    public String getTableName() {
        return "documents";
    }

    @Override public Class getModel() {
        return Document.class;
    }

    public QueryEncapsulation getEventDocuments(int idEvent, boolean isImportant) {

        // Important documents are matched by the string "1" in isImportant; otherwise all of the
        // event's documents are returned.
        if (isImportant) {
            return selectWhere(this, new String[]{"eventId", "isImportant"}, new String[]{Integer.toString(idEvent), "1"});
        }
        else {
            return selectWhere(this, "eventId", idEvent);
        }
    }

    public QueryEncapsulation removeDocuments(int idEvent) {
        return delete(this, "eventId", Integer.valueOf(idEvent));
    }

    public QueryEncapsulation removeDocuments(Event... events) {
        // Joins the event ids with ", ", so events 4 and 9 give "DELETE FROM documents WHERE
        // eventId IN (4, 9)".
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

    public QueryEncapsulation insertDocuments(int idEvent, List<Document> documents) {

        String[] alDocs = new String[documents.size()];

        for (int i = 0, size = documents.size(); i < size; i++) {
            Document document = documents.get(i);
            document.setEventId(idEvent);
            // Uses getValuesInsert together with Document.TABLE_FIELDS_INSERT rather than the
            // plain field list.
            alDocs[i] = document.getValuesInsert();
        }

        String tree = Document.TABLE_FIELDS_INSERT;

        return insertOrReplace(this, tree, alDocs);

    }

}
