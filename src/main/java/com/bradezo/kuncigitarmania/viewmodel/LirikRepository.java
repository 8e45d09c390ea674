/*
 * Wraps the Lagu DAO for a single song: the constructor starts the loadLaguById query for lagu_id,
 * and getLirikLagu returns that LiveData. insert hands the Lagu to an AsyncTask that calls
 * insertFavorite on a background thread, since Room refuses database work on the main thread by
 * default.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;
import com.bradezo.kuncigitarmania.databases.Lagu;
import com.bradezo.kuncigitarmania.databases.LaguDao;

public class LirikRepository {
    private LiveData<Lagu> lirikLagu;
    private LaguDao mLaguDao;

    LirikRepository(Application application, int lagu_id){
        AppRoomDatabase db = AppRoomDatabase.getDatabase(application);
        mLaguDao = db.laguDao();
        lirikLagu = mLaguDao.loadLaguById(lagu_id);
    }

    public LiveData<Lagu> getLirikLagu() {
        return lirikLagu;
    }

    public void insert(Lagu lagu){
        new insertAsyncTask(mLaguDao).execute(lagu);
    }

    private static class insertAsyncTask extends AsyncTask<Lagu, Void, Void>{
       private LaguDao mAsyncTaskDao;

       insertAsyncTask(LaguDao dao){
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(Lagu... lagus) {
            // Only the first argument is written; insert always passes exactly one.
            mAsyncTaskDao.insertFavorite(lagus[0]);
            return null;
        }
    }
}
