package navigation;

import androidx.lifecycle.ViewModel;

/** NavControllerViewModel: the view model that keeps the back-stack entries' stores. */
public class BackStackViewModel extends ViewModel implements ViewModelStoreProvider {
}
