/*
 * On API 33 and above, moves stored app locales into the platform LocaleManager once, then opts
 * delegates into automatic locale storage. The enabled state of the
 * AppLocalesMetadataHolderService component is the done-marker: while it is not enabled, the
 * current app locales are read through a live delegate's context, the stored tags are applied only
 * if that list is empty, and the component is then enabled so later runs skip this work.
 */
package app.db;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import androidx.core.os.LocaleListCompat;

public final class LocaleSyncRunnable implements Runnable {
    public final Context mContext;

    public LocaleSyncRunnable(Context context) {
        mContext = context;
    }

    @Override
    public void run() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            ComponentName service = new ComponentName(mContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            PackageManager pm = mContext.getPackageManager();
            if (pm.getComponentEnabledSetting(service) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                LocaleListCompat localeList;
                found: {
                    if (sdk >= 33) {
                        // Reads the locales from the first live delegate that has a context.
                        Iterator iterator = BaseDelegate.activeDelegates.iterator();
                        while (true) {
                            Object localeManager;
                            if (iterator.hasNext()) {
                                // Delegates are held weakly, so collected entries yield null and
                                // are skipped, as are delegates without a context.
                                BaseDelegate delegate = (BaseDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context context = ((DelegateImpl) delegate).context;
                                if (context == null) {
                                    continue;
                                }
                                localeManager = context.getSystemService(Context.LOCALE_SERVICE);
                            } else {
                                localeManager = null;
                            }
                            if (localeManager != null) {
                                LocaleList locales = LocaleManagerCalls.getLocales(localeManager);
                                localeList = LocaleListCompat.wrap(locales);
                                break found;
                            }
                            // Reached when the iterator is exhausted or the first delegate with a
                            // context returns no locale service; either way the list falls back to
                            // empty just after the loop.
                            break;
                        }
                        localeList = LocaleListCompat.getEmptyLocaleList();
                    } else {
                        localeList = BaseDelegate.requestedLocales;
                        if (localeList == null) {
                            localeList = LocaleListCompat.getEmptyLocaleList();
                        }
                    }
                }
                // Stored tags are applied only when the platform reports no app locales, so
                // locales already held by the system are not overwritten.
                if (localeList.isEmpty()) {
                    String languageTags = AppLocalesStorage.readLocales(mContext);
                    Object localeManager = mContext.getSystemService(Context.LOCALE_SERVICE);
                    if (localeManager != null) {
                        LocaleManagerCalls.setLocales(localeManager, LocaleLists.forTags(languageTags));
                    }
                }
                // Enabling the component marks the sync as done; DONT_KILL_APP keeps the running
                // process alive through the change.
                pm.setComponentEnabledSetting(service,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        }
        // Set on every run, whatever the SDK level or component state.
        BaseDelegate.sIsAutoStorageOptedIn = true;
    }
}
