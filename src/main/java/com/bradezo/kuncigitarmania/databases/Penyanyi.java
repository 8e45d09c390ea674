/*
 * Room entity for rows of tbl_penyanyi: an int primary key, nama_penyanyi, and jumlah_lagu kept as
 * text. PenyanyiDao_Impl builds one per row through the three-argument constructor.
 */
package com.bradezo.kuncigitarmania.databases;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tbl_penyanyi")
public class Penyanyi {

    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "nama_penyanyi")
    private String namaPenyanyi;

    /**
     * Stored and read as a String, so sorting or arithmetic on it needs a conversion.
     */
    @ColumnInfo(name = "jumlah_lagu")
    private String jumlahLagu;

    public Penyanyi(int id, String namaPenyanyi, String jumlahLagu) {
        this.id = id;
        this.namaPenyanyi = namaPenyanyi;
        this.jumlahLagu = jumlahLagu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNamaPenyanyi() {
        return namaPenyanyi;
    }

    public void setNamaPenyanyi(String namaPenyanyi) {
        this.namaPenyanyi = namaPenyanyi;
    }

    public String getJumlahLagu() {
        return jumlahLagu;
    }

    public void setJumlahLagu(String jumlahLagu) {
        this.jumlahLagu = jumlahLagu;
    }
}
