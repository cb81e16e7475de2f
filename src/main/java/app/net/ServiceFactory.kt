/*
 * Every get builds a new Retrofit and OkHttpClient, so callers share no client or connection pool.
 */
package app.net

import app.network.AppServices
import okhttp3.OkHttpClient
import remote.api.ApiService
import retrofit2.Retrofit

/**
 * Builds the forum's ApiService. The system property dawnislandk.baseUrl, when set, points it at
 * another server (such as the stubs/ forum server on this machine); else AppServices.baseUrl.
 */
object ServiceFactory : dagger.internal.Provider<Any> {
    const val BASE_URL_PROPERTY = "dawnislandk.baseUrl"

    override fun get(): ApiService {
        // The property is read on every call, so a change takes effect on the next get.
        val baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: AppServices.baseUrl
        // A base URL without a trailing slash gets one added, since Retrofit rejects a base URL
        // whose path doesn't end in one.
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
    }
}
