package app.posts;

import androidx.lifecycle.ViewModel;
import remote.api.ApiRepository;

/** The threads of a forum, over the API and a table (PairedFactory kind 4). */
public final class PostsViewModel extends ViewModel {
  public final ApiRepository apiRepository;

  public final Object dao;

  public PostsViewModel(ApiRepository apiRepository, Object dao) {
    this.apiRepository = apiRepository;
    this.dao = dao;
  }
}
