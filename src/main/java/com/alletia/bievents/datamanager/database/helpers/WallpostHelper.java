/*
 * Builds query objects for the wallpost table, whose event column is named idEvent. It can fetch a
 * post by id or by id and event, list or delete an event's posts, delete one post, and
 * insert-or-replace a post. Each method passes itself to an inherited builder.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

public class WallpostHelper extends BaseMEModelHelper {

    @Override
    public Class getModel() {
        return Wallpost.class;
    }

    @Override
    public String getTableName() {
        return "wallpost";
    }

    public QueryEncapsulation getWallpost(int id) {
        return selectWhere(this, "id", id);
    }

    /**
     * Both ids go in as strings, matched to the columns id and idEvent by position.
     */
    public QueryEncapsulation getWallpost(int id, int idEvent) {
        return selectWhere(this, new String[]{"id","idEvent"}, new String[]{Integer.toString(id), Integer.toString(idEvent)});
    }

    public QueryEncapsulation insertWallpost(Wallpost wallpost) {
        return insertOrReplace(this, Wallpost.TABLE_FIELDS, wallpost.getValues());
    }

    public QueryEncapsulation removeWallpost(int id) {
        return delete(this, "id", id);
    }

    /**
     * Uses the idEvent column, unlike the eventId column the other helpers use.
     */
    public QueryEncapsulation removeWallposts(int idEvent) {
        return delete(this, "idEvent", idEvent);
    }

    public QueryEncapsulation getWallposts(int idEvent) {
        return selectWhere(this, "idEvent", idEvent);
    }
}
