/*
 * Parses the response as a JSON array of Post; a JSON null makes !! throw NullPointerException
 * rather than return null.
 */
package remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.sytaren.dawnislandk.data.local.entity.Post

/** Reads a forum page: a JSON array of the threads' posts. */
class ResponseMapper : JsonResponseParser() {
    override fun parse(str: String): List<Post> {
        val adapter: JsonAdapter<List<Post>> = moshi.adapter(Types.newParameterizedType(List::class.java, Post::class.java))
        return adapter.fromJson(str)!!
    }
}
