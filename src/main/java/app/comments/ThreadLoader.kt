package app.comments

import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import remote.api.ApiRepository
import remote.api.ApiResult
import remote.api.ThreadPage

/** A thread's page 1 from the forum into the Comment table, for CommentsViewModel. */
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
}
