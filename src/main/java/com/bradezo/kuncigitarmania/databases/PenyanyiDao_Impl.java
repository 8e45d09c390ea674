/*
 * Implements PenyanyiDao by running its single fixed SELECT on tbl_penyanyi through a pooled
 * RoomSQLiteQuery wrapped in a ComputableLiveData. The query runs when the LiveData becomes
 * active, maps each row into a Penyanyi, and re-runs whenever an observer on tbl_penyanyi reports
 * a change. The pooled statement goes back to the pool only when the ComputableLiveData is
 * finalized.
 */
package com.bradezo.kuncigitarmania.databases;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class PenyanyiDao_Impl implements PenyanyiDao {
  private final RoomDatabase db;

  public PenyanyiDao_Impl(RoomDatabase db) {
    this.db = db;
  }

  @Override
  public LiveData<List<Penyanyi>> loadAllPenyanyi() {
    final String _sql = "SELECT * FROM tbl_penyanyi ORDER BY id ASC";
    // No arguments to bind, so the acquired statement is ready to run as is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Penyanyi>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Penyanyi> compute() {
        // Registered once per LiveData and kept in a field, because the tracker holds observers
        // weakly.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tbl_penyanyi") {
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
          final int _cursorIndexOfNamaPenyanyi = _cursor.getColumnIndexOrThrow("nama_penyanyi");
          // A missing column throws here before any row is read, so an empty table still returns
          // an empty list, not null.
          final int _cursorIndexOfJumlahLagu = _cursor.getColumnIndexOrThrow("jumlah_lagu");
          final List<Penyanyi> _result = new ArrayList<Penyanyi>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Penyanyi _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNamaPenyanyi;
            _tmpNamaPenyanyi = _cursor.getString(_cursorIndexOfNamaPenyanyi);
            final String _tmpJumlahLagu;
            _tmpJumlahLagu = _cursor.getString(_cursorIndexOfJumlahLagu);
            _item = new Penyanyi(_tmpId,_tmpNamaPenyanyi,_tmpJumlahLagu);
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
