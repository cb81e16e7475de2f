package app.ui;

import android.util.SparseArray;

/**
 * CameraX's SettableImageProxyBundle, the part DatabaseSchema uses: the lock x_3 and the capture
 * completers L, keyed by capture id.
 */
public final class c2_2 {
    public final Object x_3 = new Object();
    public final SparseArray<Object> L = new SparseArray<>();
}
