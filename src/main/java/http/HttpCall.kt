package http

import okhttp3.ResponseBody
import retrofit2.Call

/** A Retrofit call of the forum API, its body read as text by the caller. */
typealias HttpCall = Call<ResponseBody>
