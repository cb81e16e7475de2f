/*
 * Serves one page of subscriptions from the Feed table as live data. loadPage swaps the
 * MediatorLiveData's one source for that page's query, so feeds follows table changes for that
 * page only. reset detaches the current query and can also empty the list.
 */
package app.subscriptions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import app.dao.FeedDao;
import app.model.FeedWithPost;
import java.util.ArrayList;
import java.util.List;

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

  /** The page the list shows, and the highest page the user has gone to. */
  public int page = 1;

  public int maxPage;

  /** The subscribed threads of the page loaded last, as the Feed table changes. */
  public final MediatorLiveData<List<FeedWithPost>> feeds = new MediatorLiveData<>();

  private LiveData<List<FeedWithPost>> pageSource;

  public FeedDao feedDao() {
    // The repository's first table object is used as the Feed table.
    return (FeedDao) repository.daos[0];
  }

  /** Stops following the loaded page; the shown list is emptied unless keepItems. */
  public void reset(boolean keepItems) {
    if (pageSource != null) {
      // Removes the old source first, so a previous page's query cannot overwrite feeds after the
      // page changes.
      feeds.removeSource(pageSource);
      pageSource = null;
    }
    if (!keepItems) {
      feeds.setValue(new ArrayList<>());
    }
  }

  /** Shows the given page of the subscriptions. */
  public void loadPage(int page) {
    // keepItems is true here, so the old rows stay shown until the new query emits.
    reset(true);
    this.page = page;
    pageSource = feedDao().getFeedPage("nmbxd", page);
    feeds.addSource(pageSource, feeds::setValue);
  }
}
