/*
 * Casts the untyped dao to BrowsingHistoryDao on the first load and wires its live query for the
 * fixed domain "nmbxd" into items.
 */
package app.history;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.o_2;

import app.dispatch.DispatchLambda;

import dao.BrowsingHistoryDao;

/** A page of the browsing history, over its table (IndexedFactory 19). */
public final class HistoryPageViewModel extends ViewModel {
  public final Object dao;

  public HistoryPageViewModel(Object dao) {
    this.dao = dao;
  }

  /** The threads read, newest first, each with its post; DispatchLambda kind 5 hands them in. */
  public final MediatorLiveData<Object> items = new MediatorLiveData<>();

  public LiveData<?> source;

  /** Starts taking the browsing history of the domain into items. */
  public void loadHistory() {
    // MediatorLiveData rejects the same source added again with a new observer, so later calls
    // return here.
    if (source != null) {
      return;
    }
    source = ((BrowsingHistoryDao) dao).getAllBrowseHistoryAndPost("nmbxd");
    // The mediator observes source only while items itself has active observers.
    items.addSource(source, new o_2(5, new DispatchLambda(this, 5)));
  }
}
