/*
 * Holds the database and query that SearchViewModel's constructor needs, for use by a
 * ViewModelProvider.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;

public class SearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final AppRoomDatabase mDb;
    private final String mQuery;

    public SearchViewModelFactory(AppRoomDatabase db, String query){
        mDb = db;
        mQuery = query;
    }

    /**
     * Returns a SearchViewModel no matter which modelClass is passed.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass){
        //noinspection unchecked
        return (T) new SearchViewModel(mDb, mQuery);

    }
}
