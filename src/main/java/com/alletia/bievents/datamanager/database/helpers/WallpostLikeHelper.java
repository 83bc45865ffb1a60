/*
 * Builds query objects for the wallpostLike table, keyed by wallpostId: reading a post's likes,
 * deleting them, and insert-or-replace of one like.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.WallpostLike;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

public class WallpostLikeHelper extends BaseMEModelHelper {

    @Override
    public Class getModel() {
        return WallpostLike.class;
    }

    @Override
    public String getTableName() {
        return "wallpostLike";
    }

    public QueryEncapsulation getWallpostLike(int wallpostId) {
        return selectWhere(this, "wallpostId", wallpostId);
    }

    /**
     * Builds the DELETE text directly instead of using the inherited delete. Post 12 gives DELETE
     * FROM wallpostLike WHERE wallpostId  = 12.
     */
    public QueryEncapsulation removeWallpostLikes(int wallpostId) {
        String query = "DELETE FROM " + getTableName() + " WHERE wallpostId  = " + String.valueOf(wallpostId);

        return rawQuery(this, query);
    }

    public QueryEncapsulation insertWallpostLike(WallpostLike wallpostLike) {
        return insertOrReplace(this, WallpostLike.TABLE_FIELDS, wallpostLike.getValues());
    }
}
