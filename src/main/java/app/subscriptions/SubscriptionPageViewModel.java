package app.subscriptions;

import androidx.lifecycle.ViewModel;
import app.data.Repository;

/** A page of the subscribed threads, over its repository (IndexedFactory 25). */
public final class SubscriptionPageViewModel extends ViewModel {
  public final Repository repository;

  public SubscriptionPageViewModel(Repository repository) {
    this.repository = repository;
  }
}
