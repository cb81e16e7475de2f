/*
 * Immutable record of everything one back-stack visit needs: the destination and its arguments,
 * the host's lifecycle state, the provider of its view model stores, a string id and any saved
 * state. Every field is final and set once by the constructor. The Bundles are kept as passed
 * rather than copied, so later changes to them show through the entry.
 */
package navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/** NavBackStackEntry: one visit of a destination with its arguments, id and saved state. */
public class BackStackEntry {
    public final Context context;
    public final Destination destination;
    public final Bundle arguments;
    public final Lifecycle.State hostLifecycleState;
    public final ViewModelStoreProvider viewModelStoreProvider;
    public final String id;
    public final Bundle savedState;

    public BackStackEntry(Context context, Destination destination, Bundle arguments, Lifecycle.State hostLifecycleState,
            ViewModelStoreProvider viewModelStoreProvider, String id, Bundle savedState) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.hostLifecycleState = hostLifecycleState;
        this.viewModelStoreProvider = viewModelStoreProvider;
        this.id = id;
        this.savedState = savedState;
    }
}
