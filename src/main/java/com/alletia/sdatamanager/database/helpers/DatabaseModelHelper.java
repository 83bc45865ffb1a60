/*
 * Base SQLiteOpenHelper that builds a database schema from the TaulesUtils a subclass returns from
 * getTaules. onCreate goes through onCreateDb to createAllTables, which runs every CREATE
 * statement and then every index statement. onUpgrade is passed unchanged to the subclass's
 * onUpgradeDb. deleteAndRecreateDb drops each listed table and rebuilds the schema on the same
 * connection.
 */
package com.alletia.sdatamanager.database.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alletia.sdatamanager.database.TaulesUtils;

public abstract class DatabaseModelHelper extends SQLiteOpenHelper {

    protected Context mContext;

    public DatabaseModelHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        mContext = context;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    /**
     * Crea totes les taules si no existien
     */
    protected void createAllTables(SQLiteDatabase db) {
        TaulesUtils taules = getTaules();
        // One try covers both loops, so the first failing statement stops all later ones, indexes
        // included. The error is only printed, and the caller carries on as if creation succeeded.
        try {
            for (String comanda : taules.getCreates()) {
                dlog(comanda);
                db.execSQL(comanda);
            }
            // Indexes run after the creates because they need their tables to exist.
            for (String comanda : taules.getIndexes()) {
                dlog(comanda);
                db.execSQL(comanda);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Esborra totes les taules de l'application
     */
    protected void dropAllTables(SQLiteDatabase db) {
        try {
            String[] taules = getTaules().getTaules();
            for (String taula : taules) {
                // IF EXISTS lets a table that was never created be skipped without an exception.
                String esborrar = String.format("DROP TABLE IF EXISTS %s", taula);
                db.execSQL(esborrar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onCreateDb(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgradeDb(db, oldVersion, newVersion);
    }

    protected void onCreateDb(SQLiteDatabase db) {
        createAllTables(db);
    }

    public abstract void onUpgradeDb(SQLiteDatabase db, int oldVersion, int newVersion);

    public abstract TaulesUtils getTaules();

    public void deleteAndRecreateDb(SQLiteDatabase db) {
        dropAllTables(db);
        createAllTables(db);
    }

    protected void dlog(String msg) {
        // No-op: logging hook for subclasses
    }
}
