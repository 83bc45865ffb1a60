/*
 * Builds queries on the "categories" table, which links to sessions through "sessionCategories"
 * (idSession, idCategory). Categories are read per session, written in bulk, and pruned by
 * removeMissingCategories when no session link refers to them.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Category;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class CategoryHelper extends BaseMEModelHelper {

    @Override public Class getModel() {
        return Category.class;
    }

    public QueryEncapsulation getSessionCategories(int idSession) {
        // Reads only the Category.TABLE_FIELDS columns; idSession 3 gives "... WHERE id IN (
        // SELECT idCategory FROM sessionCategories WHERE idSession = 3 )".
        String query = String.format("SELECT %s FROM %s WHERE %s IN ( SELECT %s FROM %s WHERE %s = %s )",
                Category.TABLE_FIELDS, getTableName(), "id", "idCategory", "sessionCategories", "idSession",
                idSession);
        return rawSelect(this, query);
    }

    public QueryEncapsulation removeMissingCategories() {
        // Deletes every category whose id is absent from sessionCategories when it runs, so
        // calling it before the session links are stored removes categories that are still needed.
        String query = String.format("DELETE FROM %s WHERE %s NOT IN ( SELECT %s FROM %s )",
                getTableName(), "id", "idCategory", "sessionCategories");
        return rawQuery(this, query);
    }

    public QueryEncapsulation insertCategories(List<Category> categories) {
        String[] alCategories = new String[categories.size()];

        for (int i = 0, size = categories.size(); i < size; i++) {
            alCategories[i] = categories.get(i).getValues();
        }

        String tree = Category.TABLE_FIELDS;

        return insertOrReplace(this, tree, alCategories);
    }

    @Override public String getTableName() {
        return "categories";
    }

}
