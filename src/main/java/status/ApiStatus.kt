/*
 * The four outcomes an API call can report, from success to error.
 */
package status

/** The state of an ApiResult. */
enum class ApiStatus {
    SUCCESS,
    NO_DATA,
    LOADING,
    ERROR
}
