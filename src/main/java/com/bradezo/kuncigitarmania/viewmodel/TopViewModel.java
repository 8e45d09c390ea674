/*
 * Builds a TopRepository from the Application and keeps its LiveData list of Lagu. The
 * one-argument Application constructor lets the default AndroidViewModelFactory create it.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.bradezo.kuncigitarmania.databases.Lagu;

import java.util.List;

public class TopViewModel extends AndroidViewModel {
    private TopRepository mRepository;
    private LiveData<List<Lagu>> topSongs;

    public TopViewModel(@NonNull Application application) {
        super(application);
        mRepository = new TopRepository(application);
        topSongs = mRepository.getTopLagu();
    }

    public LiveData<List<Lagu>> getTopLagu(){
        return topSongs;
    }
}
