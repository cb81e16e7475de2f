/*
 * Parses a thread page twice: once as a Post from the whole object, and once as a Comment list
 * from the replies array taken out with org.json.
 */
package remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.sytaren.dawnislandk.data.local.entity.Comment
import com.sytaren.dawnislandk.data.local.entity.Post
import org.json.JSONObject

/** Reads a thread page: the thread's post as a JSON object whose "replies" holds the page's replies. */
class ThreadPageMapper : JsonResponseParser() {
    override fun parse(str: String): ThreadPage {
        val postAdapter: JsonAdapter<Post> = moshi.adapter(Post::class.java)
        val repliesAdapter: JsonAdapter<List<Comment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java))
        // getJSONArray throws JSONException if "replies" is missing or is not an array, so such a
        // page fails rather than giving no replies.
        val replies = JSONObject(str).getJSONArray("replies").toString()
        return ThreadPage(postAdapter.fromJson(str)!!, repliesAdapter.fromJson(replies)!!)
    }
}
