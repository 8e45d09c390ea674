/*
 * Implements LaguDao on a RoomDatabase. It has one write path, which upserts a Lagu into tbl_lagu
 * inside a transaction, and five read paths. Each read path binds its arguments into a pooled
 * RoomSQLiteQuery and wraps that query in a ComputableLiveData. A read runs its SELECT when the
 * returned LiveData becomes active, maps each cursor row column by column into a Lagu, and
 * registers a tbl_lagu observer, so a later committed write to that table (for example from
 * insertFavorite) makes it query again. The only shared state is the database handle and the
 * insertion adapter, both set once in the constructor.
 */
package com.bradezo.kuncigitarmania.databases;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class LaguDao_Impl implements LaguDao {
  /**
   * Database handle shared by every method; it supplies transactions, queries and the
   * InvalidationTracker that the read paths observe.
   */
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused by insertFavorite, so the same insert SQL and binding
   * logic serve every call.
   */
  private final EntityInsertionAdapter insertionAdapter;

  public LaguDao_Impl(RoomDatabase db) {
    this.db = db;
    // The adapter takes its SQL from createQuery and fills each placeholder for the given entity
    // through bind before it executes the statement.
    this.insertionAdapter = new EntityInsertionAdapter<Lagu>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a primary or unique key
        // deletes that row and takes its place, so inserting the same Lagu twice updates it
        // instead of failing.
        return "INSERT OR REPLACE INTO `tbl_lagu`(`id`,`id_penyanyi`,`judul_lagu`,`nama_penyanyi`,`lirik_lagu`,`top_lagu`,`favorite`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Lagu value) {
        // Bind positions 1 to 7 follow the column order of the INSERT above, so adding or
        // reordering a column means changing both places together.
        stmt.bindLong(1, value.getId());
        // Each nullable String field is bound with bindNull when it is null, because bindString
        // does not take a null value.
        if (value.getIdPenyanyi() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdPenyanyi());
        }
        if (value.getJudulLagu() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJudulLagu());
        }
        if (value.getNamaPenyanyiLagu() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNamaPenyanyiLagu());
        }
        if (value.getLirikLagu() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLirikLagu());
        }
        if (value.getTopLagu() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTopLagu());
        }
        if (value.getFavorite() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFavorite());
        }
      }
    };
  }

  @Override
  public void insertFavorite(final Lagu favorite) {
    // The insert runs in its own transaction, so a failure inside the adapter leaves tbl_lagu
    // unchanged.
    db.beginTransaction();
    try {
      insertionAdapter.insert(favorite);
      // Marking success must come after the insert and before endTransaction, or endTransaction
      // rolls the insert back.
      db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always closes even when the insert throws; ending it also
      // lets the InvalidationTracker notify tbl_lagu observers.
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Lagu>> loadAllLaguByPenyanyi(String id_penyanyi) {
    final String _sql = "SELECT * FROM tbl_lagu WHERE id_penyanyi = ?";
    // Takes a query object with one argument slot from Room's pool; it is released only in
    // finalize below, so it stays bound for the LiveData's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id_penyanyi == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id_penyanyi);
    }
    // compute runs off the main thread when the LiveData is active, and runs again after each
    // invalidate call; getLiveData returns the LiveData the caller observes.
    return new ComputableLiveData<List<Lagu>>() {
      // Strong reference that keeps the observer alive, because the InvalidationTracker holds it
      // only weakly.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Lagu> compute() {
        // The observer is registered on the first compute only; later recomputes reuse it, so each
        // LiveData adds one observer.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tbl_lagu") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to tbl_lagu marks this result stale and schedules another compute.
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name once per query; a missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdPenyanyi = _cursor.getColumnIndexOrThrow("id_penyanyi");
          final int _cursorIndexOfJudulLagu = _cursor.getColumnIndexOrThrow("judul_lagu");
          final int _cursorIndexOfNamaPenyanyiLagu = _cursor.getColumnIndexOrThrow("nama_penyanyi");
          final int _cursorIndexOfLirikLagu = _cursor.getColumnIndexOrThrow("lirik_lagu");
          final int _cursorIndexOfTopLagu = _cursor.getColumnIndexOrThrow("top_lagu");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
          // Sized to the row count, so the list does not grow while rows are added; no matching
          // rows gives an empty list, not null.
          final List<Lagu> _result = new ArrayList<Lagu>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lagu _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdPenyanyi;
            // getString returns null for a NULL cell, so null fields of the Lagu stay null after a
            // round trip.
            _tmpIdPenyanyi = _cursor.getString(_cursorIndexOfIdPenyanyi);
            final String _tmpJudulLagu;
            _tmpJudulLagu = _cursor.getString(_cursorIndexOfJudulLagu);
            final String _tmpNamaPenyanyiLagu;
            _tmpNamaPenyanyiLagu = _cursor.getString(_cursorIndexOfNamaPenyanyiLagu);
            final String _tmpLirikLagu;
            _tmpLirikLagu = _cursor.getString(_cursorIndexOfLirikLagu);
            final String _tmpTopLagu;
            _tmpTopLagu = _cursor.getString(_cursorIndexOfTopLagu);
            final String _tmpFavorite;
            _tmpFavorite = _cursor.getString(_cursorIndexOfFavorite);
            _item = new Lagu(_tmpId,_tmpIdPenyanyi,_tmpJudulLagu,_tmpNamaPenyanyiLagu,_tmpLirikLagu,_tmpTopLagu,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, while the pooled statement stays
          // acquired for the next compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to RoomSQLiteQuery's pool once this ComputableLiveData is
        // garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Lagu> loadLaguById(int laguId) {
    final String _sql = "SELECT * FROM tbl_lagu WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, laguId);
    return new ComputableLiveData<Lagu>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Lagu compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tbl_lagu") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdPenyanyi = _cursor.getColumnIndexOrThrow("id_penyanyi");
          final int _cursorIndexOfJudulLagu = _cursor.getColumnIndexOrThrow("judul_lagu");
          final int _cursorIndexOfNamaPenyanyiLagu = _cursor.getColumnIndexOrThrow("nama_penyanyi");
          final int _cursorIndexOfLirikLagu = _cursor.getColumnIndexOrThrow("lirik_lagu");
          final int _cursorIndexOfTopLagu = _cursor.getColumnIndexOrThrow("top_lagu");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
          final Lagu _result;
          // Only the first row is read; if the cursor is empty, the result is null instead of an
          // exception.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdPenyanyi;
            _tmpIdPenyanyi = _cursor.getString(_cursorIndexOfIdPenyanyi);
            final String _tmpJudulLagu;
            _tmpJudulLagu = _cursor.getString(_cursorIndexOfJudulLagu);
            final String _tmpNamaPenyanyiLagu;
            _tmpNamaPenyanyiLagu = _cursor.getString(_cursorIndexOfNamaPenyanyiLagu);
            final String _tmpLirikLagu;
            _tmpLirikLagu = _cursor.getString(_cursorIndexOfLirikLagu);
            final String _tmpTopLagu;
            _tmpTopLagu = _cursor.getString(_cursorIndexOfTopLagu);
            final String _tmpFavorite;
            _tmpFavorite = _cursor.getString(_cursorIndexOfFavorite);
            _result = new Lagu(_tmpId,_tmpIdPenyanyi,_tmpJudulLagu,_tmpNamaPenyanyiLagu,_tmpLirikLagu,_tmpTopLagu,_tmpFavorite);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Lagu>> loadLaguFavorit(String favorite) {
    final String _sql = "SELECT * FROM tbl_lagu WHERE favorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (favorite == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favorite);
    }
    return new ComputableLiveData<List<Lagu>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Lagu> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tbl_lagu") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdPenyanyi = _cursor.getColumnIndexOrThrow("id_penyanyi");
          final int _cursorIndexOfJudulLagu = _cursor.getColumnIndexOrThrow("judul_lagu");
          final int _cursorIndexOfNamaPenyanyiLagu = _cursor.getColumnIndexOrThrow("nama_penyanyi");
          final int _cursorIndexOfLirikLagu = _cursor.getColumnIndexOrThrow("lirik_lagu");
          final int _cursorIndexOfTopLagu = _cursor.getColumnIndexOrThrow("top_lagu");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
          final List<Lagu> _result = new ArrayList<Lagu>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lagu _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdPenyanyi;
            _tmpIdPenyanyi = _cursor.getString(_cursorIndexOfIdPenyanyi);
            final String _tmpJudulLagu;
            _tmpJudulLagu = _cursor.getString(_cursorIndexOfJudulLagu);
            final String _tmpNamaPenyanyiLagu;
            _tmpNamaPenyanyiLagu = _cursor.getString(_cursorIndexOfNamaPenyanyiLagu);
            final String _tmpLirikLagu;
            _tmpLirikLagu = _cursor.getString(_cursorIndexOfLirikLagu);
            final String _tmpTopLagu;
            _tmpTopLagu = _cursor.getString(_cursorIndexOfTopLagu);
            final String _tmpFavorite;
            _tmpFavorite = _cursor.getString(_cursorIndexOfFavorite);
            _item = new Lagu(_tmpId,_tmpIdPenyanyi,_tmpJudulLagu,_tmpNamaPenyanyiLagu,_tmpLirikLagu,_tmpTopLagu,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Lagu>> findByKeyword(String keyword) {
    final String _sql = "SELECT * FROM tbl_lagu WHERE judul_lagu LIKE ? OR nama_penyanyi LIKE ?";
    // Two slots, because the same keyword fills both LIKE placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The second placeholder gets the same value, so a null keyword makes both comparisons NULL
    // and returns an empty list.
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return new ComputableLiveData<List<Lagu>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Lagu> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tbl_lagu") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdPenyanyi = _cursor.getColumnIndexOrThrow("id_penyanyi");
          final int _cursorIndexOfJudulLagu = _cursor.getColumnIndexOrThrow("judul_lagu");
          final int _cursorIndexOfNamaPenyanyiLagu = _cursor.getColumnIndexOrThrow("nama_penyanyi");
          final int _cursorIndexOfLirikLagu = _cursor.getColumnIndexOrThrow("lirik_lagu");
          final int _cursorIndexOfTopLagu = _cursor.getColumnIndexOrThrow("top_lagu");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
          final List<Lagu> _result = new ArrayList<Lagu>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lagu _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdPenyanyi;
            _tmpIdPenyanyi = _cursor.getString(_cursorIndexOfIdPenyanyi);
            final String _tmpJudulLagu;
            _tmpJudulLagu = _cursor.getString(_cursorIndexOfJudulLagu);
            final String _tmpNamaPenyanyiLagu;
            _tmpNamaPenyanyiLagu = _cursor.getString(_cursorIndexOfNamaPenyanyiLagu);
            final String _tmpLirikLagu;
            _tmpLirikLagu = _cursor.getString(_cursorIndexOfLirikLagu);
            final String _tmpTopLagu;
            _tmpTopLagu = _cursor.getString(_cursorIndexOfTopLagu);
            final String _tmpFavorite;
            _tmpFavorite = _cursor.getString(_cursorIndexOfFavorite);
            _item = new Lagu(_tmpId,_tmpIdPenyanyi,_tmpJudulLagu,_tmpNamaPenyanyiLagu,_tmpLirikLagu,_tmpTopLagu,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Lagu>> loadLaguTop() {
    // In SQLite, a CAST to the type name unsigned gives NUMERIC affinity, so numeric text compares
    // as numbers: the values "10", "2" and "1" come back in the order 1, 2, 10 instead of the text
    // order 1, 10, 2.
    final String _sql = "SELECT * FROM tbl_lagu WHERE top_lagu IS NOT NULL AND top_lagu != '' ORDER BY CAST(top_lagu as unsigned) ASC";
    // No placeholders, so the statement needs no binding before it is wrapped.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Lagu>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Lagu> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tbl_lagu") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdPenyanyi = _cursor.getColumnIndexOrThrow("id_penyanyi");
          final int _cursorIndexOfJudulLagu = _cursor.getColumnIndexOrThrow("judul_lagu");
          final int _cursorIndexOfNamaPenyanyiLagu = _cursor.getColumnIndexOrThrow("nama_penyanyi");
          final int _cursorIndexOfLirikLagu = _cursor.getColumnIndexOrThrow("lirik_lagu");
          final int _cursorIndexOfTopLagu = _cursor.getColumnIndexOrThrow("top_lagu");
          final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
          final List<Lagu> _result = new ArrayList<Lagu>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lagu _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdPenyanyi;
            _tmpIdPenyanyi = _cursor.getString(_cursorIndexOfIdPenyanyi);
            final String _tmpJudulLagu;
            _tmpJudulLagu = _cursor.getString(_cursorIndexOfJudulLagu);
            final String _tmpNamaPenyanyiLagu;
            _tmpNamaPenyanyiLagu = _cursor.getString(_cursorIndexOfNamaPenyanyiLagu);
            final String _tmpLirikLagu;
            _tmpLirikLagu = _cursor.getString(_cursorIndexOfLirikLagu);
            final String _tmpTopLagu;
            _tmpTopLagu = _cursor.getString(_cursorIndexOfTopLagu);
            final String _tmpFavorite;
            _tmpFavorite = _cursor.getString(_cursorIndexOfFavorite);
            _item = new Lagu(_tmpId,_tmpIdPenyanyi,_tmpJudulLagu,_tmpNamaPenyanyiLagu,_tmpLirikLagu,_tmpTopLagu,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
