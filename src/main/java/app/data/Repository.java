/*
 * Holds the API repository and the DAOs in the order its factory passed them; the varargs array is
 * stored as given, not copied.
 */
package app.data;

import remote.api.ApiRepository;

/**
 * A repository over the API and the tables a factory hands it: PairedFactory kinds 0 to 2
 * (one table), TripleFactory (two) and RepositoryFactory (six).
 */
public final class Repository {
  public final ApiRepository apiRepository;

  public final Object[] daos;

  public Repository(ApiRepository apiRepository, Object... daos) {
    this.apiRepository = apiRepository;
    this.daos = daos;
  }
}
