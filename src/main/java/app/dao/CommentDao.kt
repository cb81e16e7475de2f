/*
 * The two reads return LiveData right away for observing; only insertComments suspends, so only it
 * needs a coroutine.
 */
package app.dao

import androidx.lifecycle.LiveData
import com.sytaren.dawnislandk.data.local.entity.Comment

/** Replies of threads, page by page. */
interface CommentDao : EntityDeleteDao<Comment> {
    fun getComments(parentId: String, page: Int, domain: String): LiveData<List<Comment>>

    fun getComment(id: String, domain: String): LiveData<Comment>

    /** Stores the replies; a stored reply with the same id and domain is replaced. */
    suspend fun insertComments(comments: List<@JvmSuppressWildcards Comment>)
}
