package app.prefs;

import remote.api.ApiRepository;

/**
 * The app's one data store, over nine tables and the API; DawnApp hands it out under the names
 * the files read (preferences, M, applicationDataStore, store).
 */
public final class Preferences {
  public final Object[] daos;

  public final ApiRepository apiRepository;

  public Preferences(Object[] daos, ApiRepository apiRepository) {
    this.daos = daos;
    this.apiRepository = apiRepository;
  }
}
