/*
 * Holds one forum's thread list for the screen and decides when PageLoader may fetch. A new forum
 * restarts at page 1, and further pages follow only while no load is running and no empty page has
 * come back. PageLoader writes page, loading, lastPageReached, posts and message back here.
 */
package app.posts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.sytaren.dawnislandk.data.local.entity.Post;
import java.util.List;
import remote.api.ApiRepository;

/** The threads of a forum, over the API and a table (PairedFactory kind 4). */
public final class PostsViewModel extends ViewModel {
  public final ApiRepository apiRepository;

  public final Object dao;

  public PostsViewModel(ApiRepository apiRepository, Object dao) {
    this.apiRepository = apiRepository;
    this.dao = dao;
  }

  /** The forum (a timeline: "-" and its id) whose threads are shown, page after page. */
  public String forumId;

  public final MutableLiveData<List<Post>> posts = new MutableLiveData<>();

  /** Why the last load failed. */
  public final MutableLiveData<String> message = new MutableLiveData<>();

  /** The page loaded last; whether a load is under way; whether a page came back empty. */
  public int page;

  public boolean loading;

  public boolean lastPageReached;

  /** Shows page 1 of the forum's threads, unless the forum is the one shown. */
  public void loadForum(String id) {
    // A null id, or the forum already shown, does nothing, so choosing the same forum again keeps
    // its loaded pages.
    if (id == null || id.equals(forumId)) {
      return;
    }
    forumId = id;
    lastPageReached = false;
    PageLoader.load(this, id, 1);
  }

  /** Adds the forum's next page of threads. */
  public void loadNextPage() {
    if (forumId != null && !loading && !lastPageReached) {
      // page is the last page that loaded, so after page 3 this asks for page 4. A failed load
      // leaves page unchanged, so the same page is asked for again.
      PageLoader.load(this, forumId, page + 1);
    }
  }
}
