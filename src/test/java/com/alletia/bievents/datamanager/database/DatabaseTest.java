/*
 * Checks on Robolectric's emulated Android that the app's database helper creates each table whose
 * create statement Taules lists, and that categories inserted through CategoryHelper with
 * DatabaseAPI come back from a select-all sorted by id.
 */
package com.alletia.bievents.datamanager.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alletia.bievents.datamanager.database.helpers.CategoryHelper;
import com.alletia.bievents.datamanager.database.helpers.MEDatabaseModelHelper;
import com.alletia.bievents.datamanager.database.model.Category;
import com.alletia.sdatamanager.database.DatabaseAPI;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theHelperCreatesEveryTableOfTaules() {
        SQLiteDatabase db = new MEDatabaseModelHelper(context).getReadableDatabase();
        for (String create : new Taules().getCreates()) {
            // The table name is taken as the third space-separated word, so "CREATE TABLE
            // categories (...)" gives "categories"; a statement with "IF NOT EXISTS" or doubled
            // spaces would yield the wrong word.
            String table = create.split(" ")[2];
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            // moveToFirst is false on an empty cursor, so a missing table fails with its name as
            // the message.
            assertTrue(table, c.moveToFirst());
            c.close();
        }
    }

    @Test
    public void aModelSavedThroughItsHelperIsReadBack() {
        Category first = new Category();
        first.setId(7);
        // The apostrophe checks that a quote inside the text does not break the insert.
        first.setTitle("Cardiology's news");
        Category second = new Category();
        second.setId(3);
        second.setTitle("Oncology");
        CategoryHelper helper = new CategoryHelper();

        // The rows go in as 7 then 3.
        assertTrue(DatabaseAPI.execute(context, helper.insertCategories(Arrays.asList(first, second))).isOK());
        List<Category> read = DatabaseAPI.selectList(context, BaseModelHelper.selectAll(helper, "id"));

        assertEquals(2, read.size());
        // Id 3 coming first shows the order comes from the "id" select, not from insertion.
        assertEquals(3, read.get(0).getId());
        assertEquals("Oncology", read.get(0).getTitle());
        assertEquals("Cardiology's news", read.get(1).getTitle());
    }
}
