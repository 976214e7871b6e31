/*
 * An activity-scoped view model with no members of its own; it only passes the application and
 * saved state to RepositoryViewModel.
 */
package com.tallatia.poloprintpro.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.tallatia.poloprintpro.templates.RepositoryViewModel;

public class MainViewModel extends RepositoryViewModel {
    public MainViewModel(@NonNull Application application, @NonNull SavedStateHandle state) {
        super(application, state);
    }
}
