package navigation;

/** NavViewModelStoreProvider: what keeps the back-stack entries' view model stores. */
public interface ViewModelStoreProvider {
}
