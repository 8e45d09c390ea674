/*
 * Room queries over tbl_lagu; each read returns LiveData, which reruns its query when the table
 * changes.
 */
package com.bradezo.kuncigitarmania.databases;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface LaguDao {

    /**
     * REPLACE means saving a Lagu whose id already exists overwrites that row, for example after
     * changing its favourite value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(Lagu lagu);

    /**
     * Casting to the unknown type name unsigned gives NUMERIC affinity in SQLite, so "2" sorts
     * before "10" rather than after it as plain text would.
     */
    @Query("SELECT * FROM tbl_lagu WHERE top_lagu IS NOT NULL AND top_lagu != '' ORDER BY CAST(top_lagu as unsigned) ASC")
    LiveData<List<Lagu>> loadLaguTop();

    @Query("SELECT * FROM tbl_lagu WHERE id_penyanyi = :id")
    LiveData<List<Lagu>> loadAllLaguByPenyanyi(String id);

    /**
     * The keyword is the whole LIKE pattern, so a caller wanting a substring match must put %
     * around it itself.
     */
    @Query("SELECT * FROM tbl_lagu WHERE judul_lagu LIKE :keyword OR nama_penyanyi LIKE :keyword")
    LiveData<List<Lagu>> findByKeyword(String keyword);

    @Query("SELECT * FROM tbl_lagu WHERE id = :idlagu")
    LiveData<Lagu> loadLaguById(int idlagu);

    @Query("SELECT * FROM tbl_lagu WHERE favorite = :favorite")
    LiveData<List<Lagu>> loadLaguFavorit(String favorite);


}
