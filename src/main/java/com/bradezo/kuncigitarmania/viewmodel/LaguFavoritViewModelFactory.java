/*
 * Stores a database and a filter string so a ViewModelProvider can build a LaguFavoritViewModel
 * from them.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;

public class LaguFavoritViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final AppRoomDatabase mDb;
    private final String mLaguFavorite;

    public LaguFavoritViewModelFactory(AppRoomDatabase db, String laguFavorite){
        mDb = db;
        mLaguFavorite = laguFavorite;
    }

    /**
     * Ignores modelClass and returns a new LaguFavoritViewModel for any requested class. The
     * provider calls this only when its store holds no instance yet.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass){
        //noinspection unchecked
        return (T) new LaguFavoritViewModel(mDb, mLaguFavorite);
    }
}
