/*
 * loadForums marks both lists LOADING, then queues two independent requests. Their ListCallbacks
 * post SUCCESS with the parsed list, or ERROR with a message, each to its own live data, so the
 * two can finish in either order. resetEmojis finds the emoji table among daos by type and queues
 * its reset on that database's transaction executor, returning before the reset runs. selectForum
 * and loadForums use setValue, so they must be called on the main thread.
 */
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

  /**
   * Held untyped; resetEmojis picks out its DAO by class.
   */
  public final Object[] daos;

  public final Repository repository;

  public PopupViewModel(ApiRepository apiRepository, Object[] daos, Repository repository) {
    this.apiRepository = apiRepository;
    this.daos = daos;
    this.repository = repository;
  }

  /** The forum's communities as last loaded, with their load status. */
  public final MutableLiveData<status.DataResource<java.util.List<com.sytaren.dawnislandk.data.local.entity.Community>>> communityList = new MutableLiveData<>();

  /** The timelines as last loaded, with their load status. */
  public final MutableLiveData<status.DataResource<java.util.List<com.sytaren.dawnislandk.data.local.entity.Timeline>>> timelineList = new MutableLiveData<>();

  /** The drawer's reed picture; none until one is set. */
  public final MutableLiveData<String> reedPictureUrl = new MutableLiveData<>();

  /** Whether the post confirmation is to show, told once. */
  public final MutableLiveData<status.OneTimeEvent<Boolean>> openConfirmDialogFlag = new MutableLiveData<>();

  /** The forum whose threads are shown; a timeline is "-" and its id. */
  public final MutableLiveData<String> selectedForumId = new MutableLiveData<>();

  public void selectForum(String forumId) {
    selectedForumId.setValue(forumId);
  }

  /** Loads the communities and the timelines from the server into communityList and timelineList. */
  public void loadForums() {
    // Data is null and the message empty until an answer arrives.
    communityList.setValue(new status.DataResource<>(status.LoadingStatus.LOADING, null, ""));
    timelineList.setValue(new status.DataResource<>(status.LoadingStatus.LOADING, null, ""));
    apiRepository.service.getForumList().enqueue(new ListCallback(communityList, new remote.api.CommunityListParser()));
    apiRepository.service.getTimelineList().enqueue(new ListCallback(timelineList, new remote.api.TimelineListParser()));
  }

  /** Parses a list answer into its live data, or sets the error there (from any thread). */
  static final class ListCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    /**
     * A raw type, so any list can be posted here; its type is checked only where it is read.
     */
    final MutableLiveData target;

    final remote.api.JsonResponseParser parser;

    ListCallback(MutableLiveData target, remote.api.JsonResponseParser parser) {
      this.target = target;
      this.parser = parser;
    }

    @Override public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
      try (okhttp3.ResponseBody body = response.body()) {
        // The body is closed even when parsing throws. Retrofit gives a null body for an error
        // status; string() then throws, and the catch reports it as ERROR.
        target.postValue(new status.DataResource<>(status.LoadingStatus.SUCCESS, parser.parse(body.string()), ""));
      } catch (Exception e) {
        // A read or parse failure is reported the same way as a network failure.
        onFailure(call, e);
      }
    }

    @Override public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable error) {
      // A null message becomes the text "null" rather than staying null.
      target.postValue(new status.DataResource<>(status.LoadingStatus.ERROR, null, String.valueOf(error.getMessage())));
    }
  }

  /** Drops the emojis the user added or edited, back to the built-in ones. */
  public void resetEmojis() {
    for (Object dao : daos) {
      // If daos holds no EmojiDaoImpl, nothing happens.
      if (dao instanceof dao.EmojiDaoImpl) {
        dao.EmojiDaoImpl emojiDao = (dao.EmojiDaoImpl) dao;
        emojiDao.database.getTransactionExecutor().execute(emojiDao::resetToBuiltIns);
      }
    }
  }
}
