/*
 * Counts surfaces in two static counters and offers a termination future. close marks the surface
 * closed under the lock, and completes the future at that moment only if the use count is zero.
 */
package cameracore;

import android.util.Size;

import androidx.camera.core.Logger;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

/** CameraX's DeferrableSurface: a surface whose termination future completes once it is closed and not in use. */
public class DeferredSurface {
    public static final Size defaultSize = new Size(0, 0);
    /** Surfaces not terminated yet. */
    public static final AtomicInteger usedCount = new AtomicInteger();
    /** Surfaces made. */
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;
    private CallbackToFutureAdapter.Completer terminationCompleter;
    /**
     * getFuture runs this lambda straight away, so the completer is already stored before the
     * constructor body runs and close can use it at any time.
     */
    public final ListenableFuture terminationFuture = CallbackToFutureAdapter.getFuture(completer -> {
        terminationCompleter = completer;
        return "DeferrableSurface-termination";
    });

    public DeferredSurface() {
        // Both counters rise on creation, and incrementAndGet returns the new values, so the first
        // surface logs used_surfaces=1 and total_surfaces=1.
        logCounts("Surface created", usedCount.incrementAndGet(), totalCount.incrementAndGet());
    }

    public void logCounts(String message, int used, int total) {
        Logger.d("DeferrableSurface", message + "[used_surfaces=" + used + ", total_surfaces=" + total + "]{" + this + "}");
    }

    /** Closes it; terminates it now when nothing uses it. */
    public void close() {
        synchronized (lock) {
            // A second close finds closed already true and does nothing, so this path completes
            // the future at most once.
            if (!closed) {
                closed = true;
                // If useCount is above zero, closing leaves the future pending. useCount is read
                // under the same lock as closed.
                if (useCount == 0) {
                    terminationCompleter.set(null);
                }
            }
        }
    }
}
