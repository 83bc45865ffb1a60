/*
 * Defines the SQLite database for these helpers: the file "medevents.db", schema version 48, and
 * the table set from Taules.
 */
package com.alletia.bievents.datamanager.database.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alletia.bievents.datamanager.database.Taules;
import com.alletia.sdatamanager.database.TaulesUtils;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;

public class MEDatabaseModelHelper extends DatabaseModelHelper {

    final static String DATABASE_NAME = "medevents.db";
    private static final int DATABASE_VERSION = 48;

    public MEDatabaseModelHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override public TaulesUtils getTaules() {
        return new Taules();
    }

    @Override public void onUpgradeDb(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades call dropAllTables and then createAllTables with no migration step in between,
        // so rows stored before a version change are not carried over.
        dropAllTables(db);
        createAllTables(db);
    }
}
