package session

/** The session part of the crash-report settings (its name is the first commit's). */
class ErrorCorrectionBlock(
    @JvmField val maxCustomExceptionEvents: Int,
    @JvmField val maxCompleteSessionsCount: Int,
    @JvmField val maxStackTraceDepth: Int
)
