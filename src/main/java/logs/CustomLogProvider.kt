/*
 * A log store: it writes timestamped messages, reads the log back as text or bytes (either may be
 * null), and can close or delete it.
 */
package logs

/** The crash-report library's log store. */
interface CustomLogProvider {
    fun closeLog()

    fun logAsString(): String?

    fun logAsBytes(): ByteArray?

    fun deleteLog()

    fun writeToLog(timestamp: Long, message: String?)
}
