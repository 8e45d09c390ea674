/*
 * Runs findByKeyword for the query given at construction and keeps the resulting LiveData. A
 * different query needs a new instance, made through SearchViewModelFactory.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Lagu;

import java.util.List;

public class SearchViewModel extends ViewModel {
    private LiveData<List<Lagu>> searchresults;

    public SearchViewModel(AppRoomDatabase mDb, String query){
        searchresults = mDb.laguDao().findByKeyword(query);
    }

    public LiveData<List<Lagu>> getSearchresults() {
        return searchresults;
    }
}
