/*
 * Maps one row of tbl_lagu to an object for Room. Apart from the integer id, every column is held
 * as a string, including the song's rank and favourite flag. Room can build it through the
 * all-argument constructor and read or write it through the getters and setters, so each field's
 * column name must match the schema checked in AppRoomDatabase_Impl.
 */
package com.bradezo.kuncigitarmania.databases;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tbl_lagu")
public class Lagu {

    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;
    /**
     * Links the song to a singer by an id stored as text, which loadAllLaguByPenyanyi matches
     * exactly.
     */
    @ColumnInfo(name = "id_penyanyi")
    private String idPenyanyi;
    @ColumnInfo(name = "judul_lagu")
    private String judulLagu;
    @ColumnInfo(name = "nama_penyanyi")
    private String namaPenyanyiLagu;
    @ColumnInfo(name = "lirik_lagu")
    private String lirikLagu;
    /**
     * Rank kept as text; LaguDao's top list skips null or empty values and sorts the rest
     * numerically.
     */
    @ColumnInfo(name = "top_lagu")
    private String topLagu;
    /**
     * LaguAdapter shows the favourite icon only when this equals "1"; loadLaguFavorit filters on
     * whatever value its caller passes.
     */
    @ColumnInfo(name = "favorite")
    private String favorite;

    public Lagu(int id, String idPenyanyi, String judulLagu, String namaPenyanyiLagu, String lirikLagu, String topLagu, String favorite) {
        this.id = id;
        this.idPenyanyi = idPenyanyi;
        this.judulLagu = judulLagu;
        this.namaPenyanyiLagu = namaPenyanyiLagu;
        this.lirikLagu = lirikLagu;
        this.topLagu = topLagu;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdPenyanyi() {
        return idPenyanyi;
    }

    public void setIdPenyanyi(String idPenyanyi) {
        this.idPenyanyi = idPenyanyi;
    }

    public String getJudulLagu() {
        return judulLagu;
    }

    public void setJudulLagu(String judulLagu) {
        this.judulLagu = judulLagu;
    }

    public String getNamaPenyanyiLagu() {
        return namaPenyanyiLagu;
    }

    public void setNamaPenyanyiLagu(String namaPenyanyiLagu) {
        this.namaPenyanyiLagu = namaPenyanyiLagu;
    }

    public String getLirikLagu() {
        return lirikLagu;
    }

    public void setLirikLagu(String lirikLagu) {
        this.lirikLagu = lirikLagu;
    }

    public String getTopLagu() {
        return topLagu;
    }

    public void setTopLagu(String topLagu) {
        this.topLagu = topLagu;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
