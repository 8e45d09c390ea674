/*
 * Room DAO declaring one observable query that returns every tbl_penyanyi row in ascending id
 * order.
 */
package com.bradezo.kuncigitarmania.databases;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface PenyanyiDao {
    @Query("SELECT * FROM tbl_penyanyi ORDER BY id ASC")
    LiveData<List<Penyanyi>> loadAllPenyanyi();

}
