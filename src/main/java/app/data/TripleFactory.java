/*
 * Dagger provider that builds a new Repository on each get, with the two tables' DAOs after the
 * API repository.
 */
package app.data;

import dagger.internal.Provider;

import remote.api.ApiRepository;

/** Builds a repository over the API and two tables. */
public final class TripleFactory implements Provider<Object> {
  public final Provider<Object> apiRepository;

  public final Provider<Object> first;

  public final Provider<Object> second;

  public TripleFactory(Provider<Object> apiRepository, Provider<Object> first, Provider<Object> second) {
    this.apiRepository = apiRepository;
    this.first = first;
    this.second = second;
  }

  @Override public Object get() {
    // Java evaluates arguments left to right, so the providers are called in that order: API,
    // first, second.
    return new Repository((ApiRepository) apiRepository.get(), first.get(), second.get());
  }
}
