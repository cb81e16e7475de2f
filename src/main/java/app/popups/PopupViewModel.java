package app.popups;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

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

  /** The forum's communities as last loaded, with their load status. */
  public final MutableLiveData<status.DataResource<java.util.List<com.sytaren.dawnislandk.data.local.entity.Community>>> communityList = new MutableLiveData<>();

  /** Drops the emojis the user added, back to the built-in ones. */
  public void resetEmojis() {
    for (Object dao : daos) {
      if (dao instanceof dao.EmojiDaoImpl) {
        dao.EmojiDaoImpl emojiDao = (dao.EmojiDaoImpl) dao;
        emojiDao.database.getTransactionExecutor().execute(emojiDao::deleteUserDefined);
      }
    }
  }
}
