package status

/** The state of an ApiResult. */
enum class ErrorType {
    SUCCESS,
    NO_DATA,
    LOADING,
    ERROR
}
