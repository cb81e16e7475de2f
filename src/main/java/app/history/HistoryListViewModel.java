package app.history;

import androidx.lifecycle.ViewModel;

/** The history list, over its table (IndexedFactory 20). */
public final class HistoryListViewModel extends ViewModel {
  public final Object dao;

  public HistoryListViewModel(Object dao) {
    this.dao = dao;
  }
}
