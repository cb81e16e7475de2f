/*
 * SparseArray keys the completers by int capture id without boxing; lock is a plain object for
 * synchronized blocks.
 */
package app.camera;

import android.util.SparseArray;

/**
 * CameraX's SettableImageProxyBundle, the part DatabaseSchema uses: the lock and the capture
 * completers, keyed by capture id.
 */
public final class SettableImageProxyBundle {
    public final Object lock = new Object();
    public final SparseArray<Object> completers = new SparseArray<>();
}
