/*
 * Base result type with a factory per status; subclasses fix the status and defaults.
 * awaitResponse runs a call and casts what the settings loader returns to ApiResult.
 */
package remote.api

import app.settings.SettingsLoader
import http.HttpCall
import status.ApiStatus

/** The result of a forum request: its state, its data (when SUCCESS) and a message. */
open class ApiResult(@JvmField val status: ApiStatus, @JvmField val data: Any?, @JvmField val message: String) {
    /**
     * The cast in awaitResponse throws ClassCastException if requestSettings returns anything
     * else.
     */
    companion object {
        /** Runs the call and parses its body: SuccessResult, ErrorResult or EmptyResponseResult. */
        suspend fun awaitResponse(call: HttpCall, parser: JsonResponseParser): ApiResult =
            SettingsLoader().requestSettings(call, parser) as ApiResult

        fun success(data: Any): ApiResult = SuccessResult(data)

        /**
         * noData and loading carry null data, so only success yields data.
         */
        fun noData(message: String): ApiResult = ApiResult(ApiStatus.NO_DATA, null, message)

        fun loading(message: String): ApiResult = ApiResult(ApiStatus.LOADING, null, message)

        fun error(message: String): ApiResult = ErrorResult(message)
    }
}
