package registry;

import androidx.savedstate.SavedStateRegistry;

/** SavedStateRegistry's state provider. */
public interface BundleProvider extends SavedStateRegistry.SavedStateProvider {
}
