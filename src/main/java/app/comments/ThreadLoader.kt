package app.comments

import androidx.lifecycle.viewModelScope
import app.dao.FeedDao
import app.model.Feed
import java.time.LocalDateTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import remote.api.ApiRepository
import remote.api.ApiResult
import remote.api.ThreadPage

/** A thread's page 1 from the forum into the Comment table, and its subscription, for CommentsViewModel. */
internal object ThreadLoader {
    @JvmStatic
    fun load(viewModel: CommentsViewModel, id: String) {
        viewModel.viewModelScope.launch {
            val result = suspendCoroutineUninterceptedOrReturn<Any?> {
                ApiRepository.fetchThreadPage(viewModel.commentRepository.apiRepository, id, 1, it)
            } as ApiResult
            val page = result.data as? ThreadPage
            if (page == null) {
                viewModel.message.value = result.message
                return@launch
            }
            val now = LocalDateTime.now()
            for (reply in page.replies) {
                reply.parentId = page.post.id
                reply.page = 1
                reply.domain = CommentsViewModel.DOMAIN
                reply.lastUpdatedAt = now
            }
            viewModel.commentDao().insertComments(page.replies)
            viewModel.currentPostId = page.post.id
            viewModel.currentForumId = page.post.fid
            viewModel.post.value = page.post
        }
    }

    /** Adds the shown thread at the top of the subscriptions' first page (FeedDao.addFeed), its post stored for the row. */
    @JvmStatic
    fun subscribe(viewModel: CommentsViewModel) {
        val post = viewModel.post.value ?: return
        val now = LocalDateTime.now()
        post.domain = CommentsViewModel.DOMAIN
        post.lastUpdatedAt = now
        viewModel.viewModelScope.launch {
            val feeds = viewModel.repository.daos[4] as FeedDao
            feeds.insertPosts(listOf(post))
            feeds.addFeed(Feed(1, 1, post.id, "", CommentsViewModel.DOMAIN, now))
        }
    }
}
