package startup

/** A start-up configuration that one AppServices constructor takes (and ignores). */
interface AppConfig
