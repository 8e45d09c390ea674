/*
 * Creates an AplikasiRepository from the Application and keeps the repository's LiveData list of
 * Penyanyi for as long as the ViewModel lives. Its single Application constructor lets the
 * provider's default AndroidViewModelFactory build it without a custom factory.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.bradezo.kuncigitarmania.databases.Penyanyi;

import java.util.List;

public class PenyanyiViewModel extends AndroidViewModel {
    private AplikasiRepository mRepository;
    private LiveData<List<Penyanyi>> allPenyanyi;

    public PenyanyiViewModel(@NonNull Application application) {
        super(application);
        mRepository = new AplikasiRepository(application);
        allPenyanyi = mRepository.getmAllPenyanyi();
    }

    public LiveData<List<Penyanyi>> getAllPenyanyi(){
        return allPenyanyi;
    }
}
