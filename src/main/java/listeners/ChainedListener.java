/*
 * Extends AnimatorListenerAdapter, whose callbacks do nothing unless a subclass overrides them.
 * The class itself only stores the host, the kind and the dispatcher.
 */
package listeners;

import android.animation.AnimatorListenerAdapter;

import app.camera.Dispatcher;
import hosting.HostAdapter;

/** The listener a panel animation runs with, chained to its host and the dispatcher that started it. */
public class ChainedListener extends AnimatorListenerAdapter {
    public final HostAdapter host;
    public final int kind;
    public final Dispatcher dispatcher;

    public ChainedListener(HostAdapter host, int kind, Dispatcher dispatcher) {
        this.host = host;
        this.kind = kind;
        this.dispatcher = dispatcher;
    }
}
