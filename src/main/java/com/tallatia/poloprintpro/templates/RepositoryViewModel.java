/*
 * Base view model that gives subclasses the app-wide DataRepository and the SavedStateHandle. The
 * Application passed in must be a PoloApp, because the constructor casts it to get the repository;
 * any other type throws ClassCastException.
 */
package com.tallatia.poloprintpro.templates;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.db.repository.DataRepository;

public abstract class RepositoryViewModel extends AndroidViewModel {
    public final DataRepository mRepository;
    protected final SavedStateHandle mSavedStateHandler;

    public RepositoryViewModel(@NonNull Application application, @NonNull SavedStateHandle savedStateHandler) {
        super(application);
        mSavedStateHandler = savedStateHandler;
        mRepository = ((PoloApp)application).getRepository();

    }
}
