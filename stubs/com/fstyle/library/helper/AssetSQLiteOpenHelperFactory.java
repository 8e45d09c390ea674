/*
 * Stand-in for com.fstyle.library.helper.AssetSQLiteOpenHelperFactory, which no registry reached
 * here serves. It copies assets/databases/<database name> into the app's database path when that
 * file is absent, then hands on to Room's framework SQLite helper.
 */
package com.fstyle.library.helper;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        File database = configuration.context.getDatabasePath(configuration.name);
        if (!database.exists()) {
            database.getParentFile().mkdirs();
            try (InputStream in = configuration.context.getAssets().open("databases/" + configuration.name);
                 OutputStream out = new FileOutputStream(database)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                database.delete();
                throw new RuntimeException("Could not copy the database asset " + configuration.name, e);
            }
        }
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
