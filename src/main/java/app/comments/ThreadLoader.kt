/*
 * Fetches a thread's first page and stores it for CommentsViewModel. The post is published only
 * after the replies, the post and the history row are written. subscribe adds a feed for the post
 * already shown.
 */
package app.comments

import androidx.lifecycle.viewModelScope
import app.dao.FeedDao
import app.model.BrowseHistory
import com.sytaren.dawnislandk.data.local.entity.Feed
import com.sytaren.dawnislandk.data.local.entity.Post
import dao.BrowsingHistoryDao
import java.time.LocalDateTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import remote.api.ApiRepository
import remote.api.ApiResult
import remote.api.ThreadPage

/**
 * A thread's page 1 from the forum into the Comment table, for CommentsViewModel; the thread is
 * recorded in the browsing history. subscribe adds the shown thread to the subscriptions.
 */
internal object ThreadLoader {
    @JvmStatic
    fun load(viewModel: CommentsViewModel, id: String) {
        viewModel.viewModelScope.launch {
            // Suspends until fetchThreadPage resumes it, or takes its return value at once if it
            // did not suspend; a result that is not an ApiResult fails the cast.
            val result = suspendCoroutineUninterceptedOrReturn<Any?> {
                ApiRepository.fetchThreadPage(viewModel.commentRepository.apiRepository, id, 1, it)
            } as ApiResult
            // A result whose data is not a ThreadPage counts as a failure: its message is shown
            // and nothing is stored.
            val page = result.data as? ThreadPage
            if (page == null) {
                viewModel.message.value = result.message
                return@launch
            }
            // One now is shared by the replies, the post and the history row.
            val now = LocalDateTime.now()
            for (reply in page.replies) {
                // parentId comes from the returned post, not the requested id, and it is the
                // column getComments filters on.
                reply.parentId = page.post.id
                reply.page = 1
                reply.domain = CommentsViewModel.DOMAIN
                reply.lastUpdatedAt = now
            }
            viewModel.commentDao().insertComments(page.replies)
            record(viewModel, page.post, now)
            viewModel.currentPostId = page.post.id
            viewModel.currentForumId = page.post.fid
            // Set last, so the switchMap query starts only after the replies are stored.
            viewModel.post.value = page.post
        }
    }

    /** Stores the thread's post and its browsing-history row (the one it had, browsed again now). */
    private suspend fun record(viewModel: CommentsViewModel, post: Post, now: LocalDateTime) {
        post.domain = CommentsViewModel.DOMAIN
        post.lastUpdatedAt = now
        viewModel.repository.daos.filterIsInstance<FeedDao>().first().insertPosts(listOf(post))
        val history = viewModel.repository.daos.filterIsInstance<BrowsingHistoryDao>().first()
        // A thread never browsed gets a new row with an empty page set. Because pages is a set, it
        // holds 1 only once however often the thread is opened.
        val browsed = history.getBrowseHistory(post.id, CommentsViewModel.DOMAIN)
            ?: BrowseHistory(now, post.id, post.fid, LinkedHashSet(), CommentsViewModel.DOMAIN)
        browsed.browsedDateTime = now
        browsed.pages.add(1)
        history.insertBrowseHistory(browsed)
    }

    /** Adds the shown thread at the top of the subscriptions' first page (FeedDao.addFeed); load stored its post. */
    @JvmStatic
    fun subscribe(viewModel: CommentsViewModel) {
        // Returns at once if load has not yet published a post.
        val post = viewModel.post.value ?: return
        viewModel.viewModelScope.launch {
            viewModel.repository.daos.filterIsInstance<FeedDao>().first()
                .addFeed(Feed(1, 1, post.id, "", CommentsViewModel.DOMAIN, LocalDateTime.now()))
        }
    }
}
