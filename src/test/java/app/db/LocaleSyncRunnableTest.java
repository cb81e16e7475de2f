/*
 * Checks that LocaleSyncRunnable copies app locales from the AppCompat locale record file into
 * LocaleManager, and only when the system holds none. storeLocales writes that record file in the
 * XML form the runnable reads. After a copy, the runnable enables the metadata holder service
 * component and sets BaseDelegate.sIsAutoStorageOptedIn, and the enabled component stops later
 * copies. The static list of active delegates is cleared after each test so one test's
 * registration cannot affect the next.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.LocaleList;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleSyncRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocaleManager localeManager = context.getSystemService(LocaleManager.class);

    @After
    public void clearDelegates() {
        BaseDelegate.activeDelegates.clear();
    }

    private void storeLocales(String tags) throws Exception {
        try (FileOutputStream out = context.openFileOutput(
                "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", Context.MODE_PRIVATE)) {
            out.write(("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>"
                    + "<locales application_locales=\"" + tags + "\" />").getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void handsTheStoredLocalesToTheSystemOnce() throws Exception {
        storeLocales("fr-FR,de");
        // Here the system holds no locales and the marker component is not yet enabled, so the
        // stored tags are applied.
        new LocaleSyncRunnable(context).run();

        assertEquals(LocaleList.forLanguageTags("fr-FR,de"), localeManager.getApplicationLocales());
        ComponentName marker = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(marker));
        assertTrue(BaseDelegate.sIsAutoStorageOptedIn);

        // Once the marker is enabled, a later run copies nothing.
        storeLocales("ja");
        // The record file now says ja, but the system keeps fr-FR,de because the enabled marker
        // makes this run skip the copy.
        new LocaleSyncRunnable(context).run();
        assertEquals(LocaleList.forLanguageTags("fr-FR,de"), localeManager.getApplicationLocales());
    }

    @Test
    public void keepsLocalesTheSystemAlreadyHolds() throws Exception {
        // A delegate bound to this context is registered in the static list, and the system
        // already holds ja. After the run ja is unchanged, and the stored fr-FR was not applied.
        DelegateImpl delegate = new DelegateImpl();
        delegate.context = context;
        BaseDelegate.activeDelegates.add(new WeakReference<>(delegate));
        localeManager.setApplicationLocales(LocaleList.forLanguageTags("ja"));
        storeLocales("fr-FR");

        new LocaleSyncRunnable(context).run();

        assertEquals(LocaleList.forLanguageTags("ja"), localeManager.getApplicationLocales());
    }
}
