package appaccess;

import app.prefs.Preferences;

import com.sytaren.dawnislandk.DawnApp;

/** The app's one data store. */
public final class AppAccess {
    private AppAccess() {
    }

    public static Preferences dataStore() {
        return DawnApp.store;
    }
}
