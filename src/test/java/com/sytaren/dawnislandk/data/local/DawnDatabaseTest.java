/*
 * Opens DawnDatabase under Robolectric against files in the app's database directory. It checks
 * the set of tables and how the database reacts to a file whose schema differs. The first test
 * builds a fresh file, lists its tables, closes it and builds it again over the same file. The
 * second test writes a conflicting Community table with plain SQLiteDatabase beforehand. The
 * failure is expected from getWritableDatabase, so build alone must not open or check the file.
 */
package com.sytaren.dawnislandk.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DawnDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createsTheSixteenTablesAndOpensThemAgain() {
        DawnDatabase database = DawnDatabase.build(context, "fresh.db");
        List<String> tables = new ArrayList<>();
        // Leaves out the framework's bookkeeping tables so that only entity tables are compared,
        // sorted by name to match the expected list.
        try (Cursor cursor = database.getOpenHelper().getWritableDatabase().query(
                "SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN ('android_metadata','sqlite_sequence','room_master_table') ORDER BY name")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // Closed before the second build so that it works on the file the first one wrote.
        database.close();
        assertEquals(Arrays.asList("BlockedId", "BrowsingHistory", "Comment", "Community", "Cookie", "DailyTrend",
                "Emoji", "Feed", "LuweiNotice", "NMBNotice", "Notification", "Post", "PostHistory", "ReadingPage",
                "Release", "Timeline"), tables);

        // a second open checks the stored identity and finds every table as the schema expects
        DawnDatabase again = DawnDatabase.build(context, "fresh.db");
        assertTrue(app.db.DatabaseSchema.validateSchema(again.getOpenHelper().getWritableDatabase()).isValid);
        again.close();
    }

    @Test
    public void aFileWithADifferingTableFailsWithTheSchemaMessage() {
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("other.db"), null);
        // The one-column Community table is written before DawnDatabase ever touches the file, so
        // the file already exists with a table that does not match the entity.
        file.execSQL("CREATE TABLE Community (id TEXT NOT NULL PRIMARY KEY)");
        file.close();
        DawnDatabase database = DawnDatabase.build(context, "other.db");
        try {
            database.getOpenHelper().getWritableDatabase();
            fail();
        } catch (IllegalStateException e) {
            // Only the start of the message is compared: it names the table and its entity.
            // Whatever follows "Expected:" is not checked.
            assertTrue(e.getMessage(), e.getMessage().startsWith(
                    "Pre-packaged database has an invalid schema: Community(com.sytaren.dawnislandk.data.local.entity.Community).\n Expected:\n"));
        }
    }
}
