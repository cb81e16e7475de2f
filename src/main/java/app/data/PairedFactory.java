/*
 * Dagger provider that builds a new object on each get, calling both providers at that time. Kinds
 * 3 and 4 give view models, and every other kind a Repository.
 */
package app.data;

import dagger.internal.Provider;

import app.comments.CommentsViewModel;
import app.posts.PostsViewModel;

import remote.api.ApiRepository;

/**
 * Builds from two providers, by kind: 0 to 2 a repository over the API and one table, 3 the
 * CommentsViewModel over two repositories, 4 the PostsViewModel over the API and a table.
 */
public final class PairedFactory implements Provider<Object> {
  public final Provider<Object> first;

  public final Provider<Object> second;

  public final int kind;

  public PairedFactory(Provider<Object> first, Provider<Object> second, int kind) {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override public Object get() {
    switch (kind) {
      case 3:
        return new CommentsViewModel((Repository) first.get(), (Repository) second.get());
      case 4:
        return new PostsViewModel((ApiRepository) first.get(), second.get());
      default:
        // Every kind but 3 and 4 lands here, not only 0 to 2; first must yield an ApiRepository or
        // the cast throws ClassCastException.
        return new Repository((ApiRepository) first.get(), second.get());
    }
  }
}
