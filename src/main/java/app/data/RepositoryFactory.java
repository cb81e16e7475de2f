/*
 * Dagger provider that, on every get, calls the API provider and all six table providers and
 * builds a new Repository from them.
 */
package app.data;

import dagger.internal.Provider;

import remote.api.ApiRepository;

/** Builds a repository over the API and six tables. */
public final class RepositoryFactory implements Provider<Object> {
  public final Provider<Object> apiRepository;

  public final Provider<Object>[] tables;

  public RepositoryFactory(Provider<Object> apiRepository, Provider<Object> a, Provider<Object> b, Provider<Object> c, Provider<Object> d, Provider<Object> e, Provider<Object> f) {
    this.apiRepository = apiRepository;
    this.tables = new Provider[] {a, b, c, d, e, f};
  }

  @Override public Object get() {
    Object[] daos = new Object[tables.length];
    // The DAOs keep the constructor's order, a to f, which is the order the Repository stores them
    // in.
    for (int i = 0; i < tables.length; i++) {
      daos[i] = tables[i].get();
    }
    return new Repository((ApiRepository) apiRepository.get(), daos);
  }
}
