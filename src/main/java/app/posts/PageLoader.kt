/*
 * Runs one page load for a PostsViewModel as a coroutine in that model's scope. It marks the model
 * as loading, suspends until the API repository's page fetch completes, then appends the returned
 * threads or records an empty or failed page. A reply for a forum the model has since left is
 * thrown away.
 */
package app.posts

import androidx.lifecycle.viewModelScope
import com.sytaren.dawnislandk.data.local.entity.Post
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import remote.api.ApiRepository
import remote.api.ApiResult
import status.ApiStatus

/** A page of a forum's threads from the server into PostsViewModel.posts; page 1 replaces them. */
internal object PageLoader {
    @JvmStatic
    fun load(viewModel: PostsViewModel, forumId: String, page: Int) {
        viewModel.loading = true
        viewModel.viewModelScope.launch {
            val result = suspendCoroutineUninterceptedOrReturn<Any?> {
                ApiRepository.fetchPage(viewModel.apiRepository, forumId, page, it)
            } as ApiResult
            // A reply for a forum the user has switched away from changes nothing, not loading,
            // page nor posts, because the newer load now owns them.
            if (forumId != viewModel.forumId) return@launch
            viewModel.loading = false
            @Suppress("UNCHECKED_CAST")
            val threads = result.data as? List<Post>
            if (threads == null) {
                // NO_DATA marks the end of the list and is not shown as an error. Any other
                // failure shows its message and leaves lastPageReached false, so loadNextPage may
                // try again.
                viewModel.lastPageReached = result.status == ApiStatus.NO_DATA
                if (!viewModel.lastPageReached) viewModel.message.value = result.message
                if (page == 1) viewModel.posts.value = emptyList()
                return@launch
            }
            viewModel.page = page
            // Page 1 starts the list anew and later pages append: 20 threads shown plus 20 fetched
            // gives 40.
            viewModel.posts.value = (if (page == 1) emptyList() else viewModel.posts.value.orEmpty()) + threads
        }
    }
}
