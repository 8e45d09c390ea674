/*
 * Supplies the concrete Room wiring behind AppRoomDatabase: the schema for tbl_penyanyi and
 * tbl_lagu, a check that an opened file matches that schema, change tracking for both tables, and
 * lazily created DAO instances. createOpenHelper wraps a RoomOpenHelper delegate in the helper
 * factory chosen in AppRoomDatabase, so that factory opens the file while this delegate creates,
 * validates and reports on it. onOpen records the database and starts the invalidation tracker
 * before user callbacks run.
 */
package com.bradezo.kuncigitarmania.databases;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppRoomDatabase_Impl extends AppRoomDatabase {
  private volatile PenyanyiDao _penyanyiDao;

  private volatile LaguDao _laguDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version; the identity hash written into
    // room_master_table below and the first hash passed to RoomOpenHelper are the same string and
    // must stay equal, since RoomOpenHelper compares the stored hash with it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types, NOT NULL flags and the primary key here must agree with the Lagu
        // and Penyanyi entities and with the expectations in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_penyanyi` (`id` INTEGER NOT NULL, `nama_penyanyi` TEXT, `jumlah_lagu` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_lagu` (`id` INTEGER NOT NULL, `id_penyanyi` TEXT, `judul_lagu` TEXT, `nama_penyanyi` TEXT, `lirik_lagu` TEXT, `top_lagu` TEXT, `favorite` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"95eafe9dc48874b2539cd2270c1269cd\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbl_penyanyi`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_lagu`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set up before any callback runs, so
        // change tracking is ready for whatever the callbacks do.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTblPenyanyi = new HashMap<String, TableInfo.Column>(3);
        _columnsTblPenyanyi.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblPenyanyi.put("nama_penyanyi", new TableInfo.Column("nama_penyanyi", "TEXT", false, 0));
        _columnsTblPenyanyi.put("jumlah_lagu", new TableInfo.Column("jumlah_lagu", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblPenyanyi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblPenyanyi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPenyanyi = new TableInfo("tbl_penyanyi", _columnsTblPenyanyi, _foreignKeysTblPenyanyi, _indicesTblPenyanyi);
        final TableInfo _existingTblPenyanyi = TableInfo.read(_db, "tbl_penyanyi");
        // For example, if tbl_penyanyi's jumlah_lagu were INTEGER instead of TEXT, the equality
        // fails and the message prints both the Expected and Found shapes.
        if (! _infoTblPenyanyi.equals(_existingTblPenyanyi)) {
          throw new IllegalStateException("Migration didn't properly handle tbl_penyanyi(com.bradezo.kuncigitarmania.databases.Penyanyi).\n"
                  + " Expected:\n" + _infoTblPenyanyi + "\n"
                  + " Found:\n" + _existingTblPenyanyi);
        }
        final HashMap<String, TableInfo.Column> _columnsTblLagu = new HashMap<String, TableInfo.Column>(7);
        _columnsTblLagu.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblLagu.put("id_penyanyi", new TableInfo.Column("id_penyanyi", "TEXT", false, 0));
        _columnsTblLagu.put("judul_lagu", new TableInfo.Column("judul_lagu", "TEXT", false, 0));
        _columnsTblLagu.put("nama_penyanyi", new TableInfo.Column("nama_penyanyi", "TEXT", false, 0));
        _columnsTblLagu.put("lirik_lagu", new TableInfo.Column("lirik_lagu", "TEXT", false, 0));
        _columnsTblLagu.put("top_lagu", new TableInfo.Column("top_lagu", "TEXT", false, 0));
        _columnsTblLagu.put("favorite", new TableInfo.Column("favorite", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblLagu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblLagu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLagu = new TableInfo("tbl_lagu", _columnsTblLagu, _foreignKeysTblLagu, _indicesTblLagu);
        final TableInfo _existingTblLagu = TableInfo.read(_db, "tbl_lagu");
        if (! _infoTblLagu.equals(_existingTblLagu)) {
          throw new IllegalStateException("Migration didn't properly handle tbl_lagu(com.bradezo.kuncigitarmania.databases.Lagu).\n"
                  + " Expected:\n" + _infoTblLagu + "\n"
                  + " Found:\n" + _existingTblLagu);
        }
      }
    }, "95eafe9dc48874b2539cd2270c1269cd", "88e56f22e72ab72bba3586e7c061e656");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Naming both tables lets LiveData queries over them, such as those in LaguDao, rerun after
    // writes to either table.
    return new InvalidationTracker(this, "tbl_penyanyi","tbl_lagu");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread; both deletes share one transaction, so the two tables empty
    // together or not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_penyanyi`");
      _db.execSQL("DELETE FROM `tbl_lagu`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and VACUUM reclaim file space; VACUUM is
      // skipped while an outer transaction is still open, since SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PenyanyiDao penyanyiDao() {
    // The fast path returns without locking; the second check inside the lock keeps one
    // PenyanyiDao_Impl per database even when first calls race.
    if (_penyanyiDao != null) {
      return _penyanyiDao;
    } else {
      synchronized(this) {
        if(_penyanyiDao == null) {
          _penyanyiDao = new PenyanyiDao_Impl(this);
        }
        return _penyanyiDao;
      }
    }
  }

  @Override
  public LaguDao laguDao() {
    // Same lazy pattern as penyanyiDao, giving one LaguDao_Impl per database.
    if (_laguDao != null) {
      return _laguDao;
    } else {
      synchronized(this) {
        if(_laguDao == null) {
          _laguDao = new LaguDao_Impl(this);
        }
        return _laguDao;
      }
    }
  }
}
