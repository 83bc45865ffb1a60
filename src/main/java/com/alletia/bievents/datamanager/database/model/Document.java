/*
 * Represents an event document: Gson fills it from JSON, and the Cursor constructor, getValues and
 * getValuesInsert move it to and from SQLite. The file helpers build its local path from the app
 * files directory, the folder name documents and a file name guessed from the URL, and exists
 * checks that path. The downloading flag is transient and has no column, so it lives only in
 * memory.
 */
package com.alletia.bievents.datamanager.database.model;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

import java.io.File;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class Document extends BasicMedEventsResult {

    public static final String FIELD_ID = "id";
    public static final String FIELD_EVENT_ID = "eventId";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_URL = "url";
    public static final String FIELD_SIZE = "size";
    public static final String FIELD_IS_IMPORTANT = "isImportant";

    // getValues follows this order, with eventId before id. CREATE_FIELDS lists id first, but
    // values pair with the names in this list, not with table positions.
    public static final String TABLE_FIELDS = BaseModelHelper.getFields(
            FIELD_EVENT_ID,
            FIELD_ID,
            FIELD_TITLE,
            FIELD_URL,
            FIELD_SIZE,
            FIELD_IS_IMPORTANT
    );

    // Omits id so SQLite assigns it through AUTOINCREMENT; the five values of getValuesInsert
    // follow this order.
    public static final String TABLE_FIELDS_INSERT = BaseModelHelper.getFields(
            FIELD_EVENT_ID,
            FIELD_TITLE,
            FIELD_URL,
            FIELD_SIZE,
            FIELD_IS_IMPORTANT
    );

    // isImportant is read back as true only when the stored value is 1, and size is read with
    // getFloat.
    public static final String CREATE_FIELDS = String.format("%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s TEXT, %s TEXT, %s NUMBER, %s NUMBER",
            FIELD_ID,
            FIELD_EVENT_ID,
            FIELD_TITLE,
            FIELD_URL,
            FIELD_SIZE,
            FIELD_IS_IMPORTANT
    );

    private int eventId;
    private int id;
    @SerializedName("strTitle")
    private String title;
    @SerializedName("strUrl")
    private String url;
    private float size;
    private boolean isImportant;

    // Gson skips transient fields and the table has no column for this one, so a parsed or
    // reloaded document always starts as false.
    private transient boolean downloading = false;

    @Override
    public String getValues() {
        return BaseModelHelper.getEscapedValues(
                getEventId(),
                getId(),
                getTitle(),
                getUrl(),
                getSize(),
                isImportant()
        );
    }

    public String getValuesInsert() {
        return BaseModelHelper.getEscapedValues(
                getEventId(),
                getTitle(),
                getUrl(),
                getSize(),
                isImportant()
        );
    }

    public Document() {
    }

    public Document(Cursor cursor) {
        for (int i = 0, max = cursor.getColumnNames().length; i < max; i++) {
            String column = cursor.getColumnNames()[i];
            switch (column) {
                case Document.FIELD_EVENT_ID: {
                    setEventId(cursor.getInt(i));
                    break;
                }
                case Document.FIELD_ID: {
                    setId(cursor.getInt(i));
                    break;
                }
                case Document.FIELD_TITLE: {
                    setTitle(cursor.getString(i));
                    break;
                }
                case Document.FIELD_URL: {
                    setUrl(cursor.getString(i));
                    break;
                }
                case Document.FIELD_SIZE: {
                    setSize(cursor.getFloat(i));
                    break;
                }
                case Document.FIELD_IS_IMPORTANT: {
                    setImportant(cursor.getInt(i) == 1);
                    break;
                }
            }
        }
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    // Guesses the name from the URL alone, with no content disposition or MIME type: a URL ending
    // in /report.pdf gives report.pdf. Documents whose URLs end in the same name map to the same
    // local file.
    public String getFileName() {
        return URLUtil.guessFileName(getUrl(), null, null);
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    // Builds <filesDir>/documents and creates it when it is missing. A failed mkdirs is only
    // logged, and the path is returned anyway.
    public static String getDownloadFolder(Context context) {
        String path = String.format("%s/%s", context.getFilesDir().getAbsolutePath(), getDownloadFolderName());
        File pathFile = new File(path);
        if ( !(pathFile.exists()) && !pathFile.mkdirs() ) {
            Log.v("Document", "Download folder not created");
        }
        return path;
    }

    private String getFilePath(Context context) {
        return String.format("%s/%s", getDownloadFolder(context), getFileName());
    }

    public File getFile(Context context) {
        return new File(getFilePath(context));
    }

    // Goes through getDownloadFolder, so even this check creates the folder when it is absent.
    public boolean exists(Context context) {
        return getFile(context).exists();
    }

    // Takes the extension from the URL, so report.pdf gives pdf; the result is an empty string
    // when no extension is found.
    public String getExtension() {
        return MimeTypeMap.getFileExtensionFromUrl(getUrl());
    }

    public boolean isImportant() {
        return isImportant;
    }

    public void setImportant(boolean important) {
        isImportant = important;
    }

    public static String getDownloadFolderName() {
        return "documents";
    }
}
