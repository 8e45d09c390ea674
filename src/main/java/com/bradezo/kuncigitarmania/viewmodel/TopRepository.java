/*
 * Gets the database from AppRoomDatabase.getDatabase and runs loadLaguTop once in the constructor.
 * getTopLagu returns that same LiveData each time, so repeated calls start no new query.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Lagu;
import com.bradezo.kuncigitarmania.databases.LaguDao;

import java.util.List;

public class TopRepository {
    private LiveData<List<Lagu>> topLagu;
    private LaguDao mLaguDao;

    TopRepository(Application application){
        AppRoomDatabase db = AppRoomDatabase.getDatabase(application);
        mLaguDao = db.laguDao();
        topLagu = mLaguDao.loadLaguTop();
    }

    public LiveData<List<Lagu>> getTopLagu() {
        return topLagu;
    }
}
