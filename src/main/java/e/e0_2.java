package e;

import android.content.BroadcastReceiver;

/** The receiver a DialogStoreBuilder registers while its dialog shows (an Android BroadcastReceiver). */
public abstract class e0_2 extends BroadcastReceiver {
}
