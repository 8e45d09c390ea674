/*
 * Keeps the Application and song id that LirikViewModel's constructor requires, so a
 * ViewModelProvider can create it.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;

public class LirikViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final Application mApp;
    private final int mLaguId;

    public LirikViewModelFactory(Application app, AppRoomDatabase db, int laguId){
        mApp = app;
        mLaguId = laguId;
    }

    /**
     * Returns a LirikViewModel built from the stored Application and id, for any requested class.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass){
        //noinspection unchecked
        return (T) new LirikViewModel(mApp, mLaguId);
    }


}
