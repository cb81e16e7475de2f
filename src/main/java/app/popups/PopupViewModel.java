package app.popups;

import androidx.lifecycle.ViewModel;

import app.data.Repository;

import remote.api.ApiRepository;

/**
 * The view model MainActivity shares with its screens and popups, over the API, six tables and
 * a repository.
 */
public final class PopupViewModel extends ViewModel {
  public final ApiRepository apiRepository;

  public final Object[] daos;

  public final Repository repository;

  public PopupViewModel(ApiRepository apiRepository, Object[] daos, Repository repository) {
    this.apiRepository = apiRepository;
    this.daos = daos;
    this.repository = repository;
  }
}
