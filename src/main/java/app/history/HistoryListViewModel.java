/*
 * Casts the untyped dao to PostHistoryDao on the first load and wires its live query for the fixed
 * domain "nmbxd" into items.
 */
package app.history;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.o_2;

import app.dispatch.DispatchLambda;

import dao.PostHistoryDao;

/** The history list, over its table (IndexedFactory 20). */
public final class HistoryListViewModel extends ViewModel {
  public final Object dao;

  public HistoryListViewModel(Object dao) {
    this.dao = dao;
  }

  /** The user's posts, newest first; DispatchLambda kind 4 hands them in. */
  public final MediatorLiveData<Object> items = new MediatorLiveData<>();

  public LiveData<?> source;

  /** Starts taking the post history of the domain into items. */
  public void loadHistory() {
    // MediatorLiveData rejects the same source added again with a new observer, so later calls
    // return here.
    if (source != null) {
      return;
    }
    source = ((PostHistoryDao) dao).getLivePostHistory("nmbxd");
    // The mediator observes source only while items itself has active observers.
    items.addSource(source, new o_2(4, new DispatchLambda(this, 4)));
  }
}
