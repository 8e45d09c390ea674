/*
 * Holds the LiveData list of Lagu that loadLaguFavorit returns for the filter string given at
 * construction. Because the constructor takes arguments, instances come from a factory such as
 * LaguFavoritViewModelFactory.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Lagu;

import java.util.List;

public class LaguFavoritViewModel extends ViewModel{
    private LiveData<List<Lagu>> mLaguFavorite;

    public LaguFavoritViewModel(AppRoomDatabase mDb, String filter){
        mLaguFavorite = mDb.laguDao().loadLaguFavorit(filter);
    }

    public LiveData<List<Lagu>> getmLaguFavorite(){
        return mLaguFavorite;
    }
}
