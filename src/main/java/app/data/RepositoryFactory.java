package app.data;

import remote.api.ApiRepository;

/** Builds a repository over the API and six tables. */
public final class RepositoryFactory implements gc.a_2 {
  public final gc.a_2 apiRepository;

  public final gc.a_2[] tables;

  public RepositoryFactory(gc.a_2 apiRepository, gc.a_2 a, gc.a_2 b, gc.a_2 c, gc.a_2 d, gc.a_2 e, gc.a_2 f) {
    this.apiRepository = apiRepository;
    this.tables = new gc.a_2[] {a, b, c, d, e, f};
  }

  @Override public Object get() {
    Object[] daos = new Object[tables.length];
    for (int i = 0; i < tables.length; i++) {
      daos[i] = tables[i].get();
    }
    return new Repository((ApiRepository) apiRepository.get(), daos);
  }
}
