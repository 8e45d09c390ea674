/*
 * Gets the database from AppRoomDatabase.getDatabase, takes its PenyanyiDao and runs
 * loadAllPenyanyi once in the constructor. getmAllPenyanyi then returns that same LiveData on
 * every call, so all callers share one query.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Penyanyi;
import com.bradezo.kuncigitarmania.databases.PenyanyiDao;

import java.util.List;

class AplikasiRepository {
    private LiveData<List<Penyanyi>> mAllPenyanyi;
    private PenyanyiDao mPenyanyiDao;

    AplikasiRepository(Application application){
        AppRoomDatabase db = AppRoomDatabase.getDatabase(application);
        mPenyanyiDao = db.penyanyiDao();
        mAllPenyanyi = mPenyanyiDao.loadAllPenyanyi();
    }

    LiveData<List<Penyanyi>> getmAllPenyanyi(){
        return mAllPenyanyi;
    }
}
