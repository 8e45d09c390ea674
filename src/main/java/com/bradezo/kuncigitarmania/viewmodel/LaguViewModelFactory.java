/*
 * Carries the database and penyanyi_id that LaguViewModel's constructor needs, because the
 * provider's default factory only handles constructors without arguments.
 */
package com.bradezo.kuncigitarmania.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.bradezo.kuncigitarmania.databases.AppRoomDatabase;

public class LaguViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final AppRoomDatabase mDb;
    private final String mPenyanyi_id;

    public LaguViewModelFactory(AppRoomDatabase db, String penyanyi_id){
        mDb = db;
        mPenyanyi_id = penyanyi_id;
    }

    /**
     * Returns a LaguViewModel whatever modelClass is passed.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass){
        //noinspection unchecked
        return (T) new LaguViewModel(mDb, mPenyanyi_id);

    }
}
