/*
 * Builds its own LirikRepository for one lagu_id and exposes that repository's LiveData.
 * addToFavorite forwards to the repository's background insert and returns before the write has
 * finished.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.bradezo.kuncigitarmania.databases.Lagu;

public class LirikViewModel extends ViewModel {
    private LirikRepository mRepository;
    private LiveData<Lagu> lirikLagu;

    public LirikViewModel(Application application, int lagu_id){
        mRepository = new LirikRepository(application, lagu_id);
        lirikLagu = mRepository.getLirikLagu();
    }

    public LiveData<Lagu> getLirikLagu(){
        return lirikLagu;
    }

    public void addToFavorite(Lagu lagu) {
        mRepository.insert(lagu);
    }

}
