/*
 * Holds only the table object it was built with.
 */
package app.profile;

import androidx.lifecycle.ViewModel;

/** The user's data, over its table (IndexedFactory 23). */
public final class UserViewModel extends ViewModel {
  public final Object dao;

  public UserViewModel(Object dao) {
    this.dao = dao;
  }
}
