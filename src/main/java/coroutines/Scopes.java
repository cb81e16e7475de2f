/*
 * Gives static access to two shared objects: a view model's scope, which is created on first
 * request and cancelled when the view model is cleared, and the single inline executor.
 */
package coroutines;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import executors.InlineExecutor;
import kotlinx.coroutines.CoroutineScope;

/** A view model's coroutine scope (viewModelScope), and CameraX's direct executor. */
public final class Scopes {
    private Scopes() {
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static InlineExecutor directExecutor() {
        return InlineExecutor.INSTANCE;
    }
}
