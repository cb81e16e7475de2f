package app.popups;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.Repository;

import remote.api.ApiRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import com.sytaren.dawnislandk.data.local.entity.Community;
import dao.CommunityDaoImpl;
import java.util.List;
import status.DataResource;
import status.LoadingStatus;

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

  /** The stored communities of the forum, as a loaded resource: no data while there are none. */
  public LiveData<DataResource<List<Community>>> getCommunities() {
    return Transformations.map(((CommunityDaoImpl) repository.daos[0]).getAll("nmbxd"),
        list -> new DataResource<>(list.isEmpty() ? LoadingStatus.NO_DATA : LoadingStatus.SUCCESS, list, null));
  }
}
