/*
 * Suspends until the call's body arrives; a response that is not a success, or a null body, throws
 * instead.
 */
package remote.api

import retrofit2.Call
import retrofit2.await

/** Awaits a Retrofit call's body (Retrofit's own Call.await). */
class CallAdapter {
    companion object {
        suspend fun <T : Any> await(call: Call<T>): T = call.await()
    }
}
