package config

/** The session part of the crash-report settings. */
class SessionSettings(
    @JvmField val maxCustomExceptionEvents: Int,
    @JvmField val maxCompleteSessionsCount: Int,
    @JvmField val maxStackTraceDepth: Int
)
