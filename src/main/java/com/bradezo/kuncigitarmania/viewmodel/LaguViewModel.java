/*
 * Holds the LiveData list of Lagu that loadAllLaguByPenyanyi returns for one penyanyi_id. The id
 * is fixed when the object is built, so a different id needs a new instance from
 * LaguViewModelFactory.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Lagu;

import java.util.List;

public class LaguViewModel extends ViewModel {
    private LiveData<List<Lagu>> mLagu;

    public LaguViewModel(AppRoomDatabase mDb, String penyanyi_id){

        mLagu = mDb.laguDao().loadAllLaguByPenyanyi(penyanyi_id);
    }

    public LiveData<List<Lagu>> getmLagu() {
        return mLagu;
    }
}
