/*
 * Holds the shown thread's state. loadThread records the id and hands off to ThreadLoader, which
 * fills post or message. comments follows post through switchMap, so each new post swaps in a live
 * query of that thread's stored page 1.
 */
package app.comments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.dao.CommentDao;
import app.data.Repository;

import com.sytaren.dawnislandk.data.local.entity.Comment;
import com.sytaren.dawnislandk.data.local.entity.Post;

import java.util.List;

/** A thread's replies, over its two repositories (PairedFactory kind 3). */
public final class CommentsViewModel extends ViewModel {
  public final Repository repository;

  public final Repository commentRepository;

  public CommentsViewModel(Repository repository, Repository commentRepository) {
    this.repository = repository;
    this.commentRepository = commentRepository;
  }

  /** The thread shown: its post's id, its forum, and the post once loaded. */
  public String currentPostId = "";

  public String currentForumId = "";

  public final MutableLiveData<Post> post = new MutableLiveData<>();

  /** Why the last load failed. */
  public final MutableLiveData<String> message = new MutableLiveData<>();

  /** The stored replies of page 1 of the loaded thread, by id. */
  public final LiveData<List<Comment>> comments =
      Transformations.switchMap(post, thread -> commentDao().getComments(thread.id, 1, DOMAIN));

  /**
   * Every query and every stored row here uses this one domain value.
   */
  public static final String DOMAIN = "nmbxd";

  public CommentDao commentDao() {
    // Reads daos[0] on each call; anything but a CommentDao there throws ClassCastException.
    return (CommentDao) commentRepository.daos[0];
  }

  /** Loads page 1 of the thread (or of the thread holding a reply, for "post-reply") and stores its replies. */
  public void loadThread(String id) {
    // Set before the load, so postTitle has this number to show while the thread loads or after
    // the load fails.
    currentPostId = id;
    ThreadLoader.load(this, id);
  }

  /** The thread's title, or its number when it has none. */
  public String postTitle() {
    Post thread = post.getValue();
    // Example: with no post yet and a currentPostId of 123, the title is No.123; an empty title
    // counts as none.
    return thread == null || thread.title == null || thread.title.isEmpty() ? "No." + currentPostId : thread.title;
  }

  /** The stored reply with this id. */
  public LiveData<Comment> quote(String id) {
    return commentDao().getComment(id, DOMAIN);
  }
}
