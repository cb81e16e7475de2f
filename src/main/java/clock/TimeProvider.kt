package clock

/** The crash-report library's current-time source; passed to the settings transform. */
interface TimeProvider
