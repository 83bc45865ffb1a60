/*
 * Maps a category between Gson JSON, where the title arrives as strTitle, and a two-column SQLite
 * table. getValues supplies the values in TABLE_FIELDS order.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class Category extends BasicMedEventsResult {

    public static final String FIELD_ID = "id";
    public static final String FIELD_TITLE = "title";

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(
            FIELD_ID,
            FIELD_TITLE
    );

    // id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so rows are keyed by the id the
    // object carries, and a second category with the same id conflicts with the first.
    public static final String CREATE_FIELDS = String.format("%s INTEGER PRIMARY KEY, %s TEXT",
            FIELD_ID,
            FIELD_TITLE
    );

    private int id;
    @SerializedName("strTitle")
    private String title;

    @Override
    public String getValues() {
        return BaseModelHelper.getEscapedValues(
                getId(),
                getTitle()
        );
    }

    public Category() {
    }

    // Reads only the columns the cursor contains; a missing one leaves id at 0 or title null.
    public Category(Cursor cursor) {
        for (int i = 0, max = cursor.getColumnNames().length; i < max; i++) {
            String column = cursor.getColumnNames()[i];
            switch (column) {
                case Category.FIELD_ID: {
                    setId(cursor.getInt(i));
                    break;
                }
                case Category.FIELD_TITLE: {
                    setTitle(cursor.getString(i));
                    break;
                }
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
