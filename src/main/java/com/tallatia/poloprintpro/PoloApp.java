/*
 * Holds process-wide state that other code reaches through getInstance once onCreate has run. The
 * signed-in user id and the theme are written to preferences whenever they change. onCreate reads
 * the theme back and applies it before any activity starts. The navigation index and current user
 * id live only in memory. The theme is exposed as LiveData so that screens can observe changes.
 */
package com.tallatia.poloprintpro;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tallatia.poloprintpro.db.repository.DataRepository;
import com.tallatia.poloprintpro.util.PoloPreferences;
import com.tallatia.poloprintpro.util.PoloTheme;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: the repository, the signed-in user, the selected tab, the theme and the scan
 * work folder. The last user id and the theme are kept across starts.
 */
public class PoloApp extends Application {
    private static final String LAST_USER_ID_KEY = "lastUserId";
    private static final String THEME_KEY = "theme";

    /**
     * A shared unbounded pool for background work; it creates threads on demand and reuses idle
     * ones.
     */
    public static final ExecutorService PExecutor = Executors.newCachedThreadPool();

    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static PoloApp instance;

    /**
     * Null after each restart until it is set again, while getLastUserId still returns the value
     * stored by the last setCurrentUserId.
     */
    private String currentUserId;
    private int currentNavigationIndex;
    private final MutableLiveData<PoloTheme> currentTheme = new MutableLiveData<>();

    public static PoloApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applyTheme(PoloTheme.parse(PoloPreferences.getValue(this, THEME_KEY)));
    }

    public DataRepository getRepository() {
        return DataRepository.getInstance(this);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
        PoloPreferences.saveKey(this, LAST_USER_ID_KEY, currentUserId);
    }

    public String getLastUserId() {
        return PoloPreferences.getValue(this, LAST_USER_ID_KEY);
    }

    public int getCurrentNavigationIndex() {
        return currentNavigationIndex;
    }

    public void setCurrentNavigationIndex(int currentNavigationIndex) {
        this.currentNavigationIndex = currentNavigationIndex;
    }

    public LiveData<PoloTheme> getCurrentTheme() {
        return currentTheme;
    }

    public void setPoloTheme(PoloTheme theme) {
        // The choice is saved before it is applied, so the stored value matches what onCreate
        // restores on the next start.
        PoloPreferences.saveKey(this, THEME_KEY, theme.toStringL());
        applyTheme(theme);
    }

    private void applyTheme(PoloTheme theme) {
        // LiveData.setValue must run on the main thread, so setPoloTheme must be called from it.
        currentTheme.setValue(theme);
        switch (theme) {
            case LIGHT:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case DARK:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            // Any theme other than LIGHT or DARK follows the system setting.
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

    /**
     * One folder a scan task under it: &lt;scanWorkDir&gt;/&lt;taskId&gt;/image0.jpg ...
     */
    public String getScanWorkDir() {
        File dir = new File(getFilesDir(), "scan");
        // The result of mkdirs is not checked: an existing folder is fine, and the path is
        // returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
