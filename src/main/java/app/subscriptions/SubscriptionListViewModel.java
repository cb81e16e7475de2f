package app.subscriptions;

import androidx.lifecycle.ViewModel;
import app.data.Repository;

/** The subscriptions list, over its repository (IndexedFactory 26). */
public final class SubscriptionListViewModel extends ViewModel {
  public final Repository repository;

  public SubscriptionListViewModel(Repository repository) {
    this.repository = repository;
  }
}
