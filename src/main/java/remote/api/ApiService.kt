package remote.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The forum's HTTP API. Each call's body is JSON text that a JsonResponseParser reads
 * (see ApiResult.awaitResponse); thumbBaseUrl tells the server where thumbnails are served.
 */
interface ApiService {
    /** A cached file: cdnHost is the scheme and host of the cache, path the file's path there. */
    @GET("{cdnHost}/{path}")
    fun getCached(
        @Path(value = "cdnHost", encoded = true) cdnHost: String,
        @Path(value = "path", encoded = true) path: String
    ): Call<ResponseBody>

    /** One page of a forum's threads. */
    @GET("api/forum/{id}")
    fun getPage(@Path("id") id: String, @Query("page") page: Int, @Query("thumb") thumbBaseUrl: String): Call<ResponseBody>

    /** One page of a thread: its post and that page's replies. */
    @GET("api/thread/{id}")
    fun getThread(@Path("id") id: String, @Query("page") page: Int, @Query("thumb") thumbBaseUrl: String): Call<ResponseBody>

    /** One page of the thread that holds the reply with this id. */
    @GET("api/reply/{id}/thread")
    fun getThreadByReply(@Path("id") id: String, @Query("page") page: Int, @Query("thumb") thumbBaseUrl: String): Call<ResponseBody>

    /** The forums, in their communities. */
    @GET("cache/forumlist")
    fun getForumList(): Call<ResponseBody>

    /** The timelines. */
    @GET("cache/timelinelist")
    fun getTimelineList(): Call<ResponseBody>

    /** Adds a reply with this content to the thread. */
    @FormUrlEncoded
    @POST("api/thread/{id}/reply")
    fun postReply(@Path("id") id: String, @Field("content") content: String): Call<ResponseBody>
}
