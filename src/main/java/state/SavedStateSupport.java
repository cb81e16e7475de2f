/*
 * Fetches, through SavedStateHandleSupport, the view model in the owner's store that holds the
 * owner's saved-state handles.
 */
package state;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;

/** SavedStateHandleSupport's view model of saved-state handles. */
public final class SavedStateSupport {
    private SavedStateSupport() {
    }

    public static SavedStateHandlesVM obtainHandlesModel(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
