/*
 * Base for the helpers in this package: binds each to MEDatabaseModelHelper and its database file
 * name, and adds whole-table select and clear shortcuts.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.sdatamanager.database.executors.QueryEncapsulation;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public abstract class BaseMEModelHelper extends BaseModelHelper {
    @Override public Class getHelperClass() {
        return MEDatabaseModelHelper.class;
    }

    @Override public String getDBName() {
        return MEDatabaseModelHelper.DATABASE_NAME;
    }

    public QueryEncapsulation selectAll() {
        return selectAll(this);
    }

    public QueryEncapsulation clear() {
        return emptyTable(this);
    }

    /**
     * The body is empty, so messages passed here are discarded.
     */
    public void dlog(String message) {
    }
}
