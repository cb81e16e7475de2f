package app.comments;

import androidx.lifecycle.ViewModel;
import app.data.Repository;

/** A thread's replies, over its two repositories (PairedFactory kind 3). */
public final class CommentsViewModel extends ViewModel {
  public final Repository repository;

  public final Repository commentRepository;

  public CommentsViewModel(Repository repository, Repository commentRepository) {
    this.repository = repository;
    this.commentRepository = commentRepository;
  }
}
