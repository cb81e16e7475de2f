package app.history;

import androidx.lifecycle.ViewModel;

/** A page of the browsing history, over its table (IndexedFactory 19). */
public final class HistoryPageViewModel extends ViewModel {
  public final Object dao;

  public HistoryPageViewModel(Object dao) {
    this.dao = dao;
  }
}
