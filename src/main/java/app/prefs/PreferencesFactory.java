package app.prefs;

import remote.api.ApiRepository;

/** Builds the data store over nine table providers and the API repository's. */
public final class PreferencesFactory implements gc.a_2 {
  public final gc.a_2[] tables;

  public final gc.a_2 apiRepository;

  public PreferencesFactory(gc.a_2 a, gc.a_2 b, gc.a_2 c, gc.a_2 d, gc.a_2 e, gc.a_2 f, gc.a_2 g, gc.a_2 h, gc.a_2 i, gc.a_2 apiRepository) {
    this.tables = new gc.a_2[] {a, b, c, d, e, f, g, h, i};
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
