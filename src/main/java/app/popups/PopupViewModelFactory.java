package app.popups;

import app.data.Repository;

import remote.api.ApiRepository;

/** Builds a new PopupViewModel on each get. */
public final class PopupViewModelFactory implements gc.a_2 {
  public final gc.a_2 apiRepository;

  public final gc.a_2[] tables;

  public final gc.a_2 repository;

  public PopupViewModelFactory(gc.a_2 apiRepository, gc.a_2 a, gc.a_2 b, gc.a_2 c, gc.a_2 d, gc.a_2 e, gc.a_2 f, gc.a_2 repository) {
    this.apiRepository = apiRepository;
    this.tables = new gc.a_2[] {a, b, c, d, e, f};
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
