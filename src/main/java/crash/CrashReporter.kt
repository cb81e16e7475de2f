package crash

/** The crash-report log store as AppServices names it; its members are in logs.CustomLogProvider. */
interface CrashReporter
