/*
 * Holds the app's single Room database with the singer and song tables and hands out their DAOs.
 * getDatabase builds it lazily on the volatile INSTANCE field.
 */
package com.bradezo.kuncigitarmania.databases;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory;

@Database(entities = {Penyanyi.class, Lagu.class}, version = 1)
public abstract class AppRoomDatabase extends RoomDatabase {
    private static final String DB_NAME = "database.db";
    private static volatile AppRoomDatabase INSTANCE;

    public static AppRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppRoomDatabase.class) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building a second instance; the application context is used so the
                // singleton does not hold on to an Activity.
                if (INSTANCE == null) {
                    //mmembuat instance baru dari database dengan nama DB_NAME
                    //ini digunakan untuk mengimport database asset yang telah di copy ke database room
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class, DB_NAME)
                            .openHelperFactory(new AssetSQLiteOpenHelperFactory()).build();
                }
            }
        }
        return INSTANCE;
    }
    public abstract PenyanyiDao penyanyiDao();
    public abstract LaguDao laguDao();
}
