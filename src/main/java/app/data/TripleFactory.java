package app.data;

import remote.api.ApiRepository;

/** Builds a repository over the API and two tables. */
public final class TripleFactory implements gc.a_2 {
  public final gc.a_2 apiRepository;

  public final gc.a_2 first;

  public final gc.a_2 second;

  public TripleFactory(gc.a_2 apiRepository, gc.a_2 first, gc.a_2 second) {
    this.apiRepository = apiRepository;
    this.first = first;
    this.second = second;
  }

  @Override public Object get() {
    return new Repository((ApiRepository) apiRepository.get(), first.get(), second.get());
  }
}
