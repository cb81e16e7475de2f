/*
 * Holds only the table object it was given and adds no behaviour.
 */
package app.profile;

import androidx.lifecycle.ViewModel;

/** The settings screens, over their table (IndexedFactory 22). */
public final class SettingsViewModel extends ViewModel {
  public final Object dao;

  public SettingsViewModel(Object dao) {
    this.dao = dao;
  }
}
