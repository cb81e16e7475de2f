/*
 * Builds a new PopupViewModel on every get by calling get on each of its eight providers at that
 * moment, so this factory keeps no view model or table object of its own.
 */
package app.popups;

import dagger.internal.Provider;

import app.data.Repository;

import remote.api.ApiRepository;

/** Builds a new PopupViewModel on each get. */
public final class PopupViewModelFactory implements Provider<Object> {
  public final Provider<Object> apiRepository;

  public final Provider<Object>[] tables;

  public final Provider<Object> repository;

  public PopupViewModelFactory(Provider<Object> apiRepository, Provider<Object> a, Provider<Object> b, Provider<Object> c, Provider<Object> d, Provider<Object> e, Provider<Object> f, Provider<Object> repository) {
    this.apiRepository = apiRepository;
    // The six table providers keep their constructor order a to f, which is the index order of the
    // daos array the view model receives.
    this.tables = new Provider[] {a, b, c, d, e, f};
    this.repository = repository;
  }

  @Override public Object get() {
    Object[] daos = new Object[tables.length];
    for (int i = 0; i < tables.length; i++) {
      daos[i] = tables[i].get();
    }
    return new PopupViewModel((ApiRepository) apiRepository.get(), daos, (Repository) repository.get());
  }
}
