package app.search;

import androidx.lifecycle.ViewModel;
import remote.api.ApiRepository;

/** The search screen, over the API (IndexedFactory 24). */
public final class SearchViewModel extends ViewModel {
  public final ApiRepository apiRepository;

  public SearchViewModel(ApiRepository apiRepository) {
    this.apiRepository = apiRepository;
  }
}
