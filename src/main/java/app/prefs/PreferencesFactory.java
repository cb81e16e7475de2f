/*
 * Builds a new Preferences on every get from a get on each of nine table providers and on the API
 * provider.
 */
package app.prefs;

import dagger.internal.Provider;

import remote.api.ApiRepository;

/** Builds the data store over nine table providers and the API repository's. */
public final class PreferencesFactory implements Provider<Object> {
  public final Provider<Object>[] tables;

  public final Provider<Object> apiRepository;

  public PreferencesFactory(Provider<Object> a, Provider<Object> b, Provider<Object> c, Provider<Object> d, Provider<Object> e, Provider<Object> f, Provider<Object> g, Provider<Object> h, Provider<Object> i, Provider<Object> apiRepository) {
    // The order a to i is the index order of daos, so a becomes daos[0], which ProfileViewModel
    // reads as its cookie table.
    this.tables = new Provider[] {a, b, c, d, e, f, g, h, i};
    this.apiRepository = apiRepository;
  }

  @Override public Object get() {
    Object[] daos = new Object[tables.length];
    for (int i = 0; i < tables.length; i++) {
      daos[i] = tables[i].get();
    }
    return new Preferences(daos, (ApiRepository) apiRepository.get());
  }
}
