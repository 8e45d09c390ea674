/*
 * Checks that the first call to AppRoomDatabase.getDatabase creates the database file from the
 * bundled asset, that the copied tables hold the expected row counts, and that a write survives a
 * second open. The second open is expected to reuse the existing file rather than copy the asset
 * again. The first helper reads one value from a query's first row.
 */
package com.bradezo.kuncigitarmania.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.content.Context;
import android.database.Cursor;

import com.bradezo.kuncigitarmania.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** Job 15: the bundled database is copied on first open, opened through Room, and kept after. */
public class SongDatabaseTest extends AppTestBase {

    private static String first(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            // The result of moveToFirst is not checked, so every query passed here must return at
            // least one row.
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void assetIsCopiedOnFirstOpenAndNotOverwrittenOnTheNext() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("database.db");
        // The file must be absent before the first open; otherwise the copy path would never run
        // and the test would prove nothing.
        assertFalse(file.exists());

        AppRoomDatabase room = AppRoomDatabase.getDatabase(context);
        SupportSQLiteDatabase db = room.getOpenHelper().getWritableDatabase();
        assertTrue(file.exists());
        assertEquals("8", first(db, "SELECT COUNT(*) FROM tbl_lagu"));
        assertEquals("3", first(db, "SELECT COUNT(*) FROM tbl_penyanyi"));
        // This change is made only in the copied file, so reading 1 back after reopening shows
        // that the file was reused.
        db.execSQL("UPDATE tbl_lagu SET favorite = ? WHERE id = ?", new Object[] {"1", 1});
        room.close();

        // Clearing the static INSTANCE by reflection forces getDatabase to build a new database
        // instead of returning the one just closed.
        ReflectionHelpers.setStaticField(AppRoomDatabase.class, "INSTANCE", null);
        db = AppRoomDatabase.getDatabase(context).getOpenHelper().getWritableDatabase();
        assertEquals("1", first(db, "SELECT favorite FROM tbl_lagu WHERE id = 1"));
    }
}
