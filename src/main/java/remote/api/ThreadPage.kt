package remote.api

import com.sytaren.dawnislandk.data.local.entity.Comment
import com.sytaren.dawnislandk.data.local.entity.Post

/** One page of a thread: the thread's post and the replies of that page. */
class ThreadPage(@JvmField val post: Post, @JvmField val replies: List<Comment>)
