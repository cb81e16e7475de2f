package app.subscriptions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.data.Repository;

/** A page of the subscribed threads, over its repository (IndexedFactory 25). */
public final class SubscriptionPageViewModel extends ViewModel {
  public final Repository repository;

  public SubscriptionPageViewModel(Repository repository) {
    this.repository = repository;
  }

  /** The forum domain the feed is of; only "nmbxd" serves feeds. */
  public final MutableLiveData<String> domain = new MutableLiveData<>("nmbxd");
}
