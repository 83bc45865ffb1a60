// Stand-in for the Ada Framework (com.mobandme.ada), which no package registry serves.
// Only what the spushnotifications module uses, written from its callers.
package com.mobandme.ada;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The SQLite database that the {@link ObjectSet}s created with this context read and write.
 */
public class ObjectContext {

    private final SQLiteDatabase database;

    public ObjectContext(Context context, String databaseName) {
        database = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
    }

    SQLiteDatabase getDatabase() {
        return database;
    }
}
