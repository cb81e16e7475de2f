/*
 * Static state shared by every delegate in the process. activeDelegates holds delegates only
 * weakly, so a listed entry may already be collected and its get may return null.
 */
package app.db;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;

/**
 * AppCompatDelegate's per-app locale state as LocaleSyncRunnable reads it (the served appcompat
 * predates it): the live delegates, the locales asked for before the system held any, and the flag
 * set once the sync has run.
 */
public abstract class BaseDelegate {
    public static final ArraySet<WeakReference<BaseDelegate>> activeDelegates = new ArraySet<>();
    public static LocaleListCompat requestedLocales;
    public static boolean sIsAutoStorageOptedIn;
}
