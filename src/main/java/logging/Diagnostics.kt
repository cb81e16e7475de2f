/*
 * Two log points with empty bodies, exposed to Java as static methods.
 */
package logging

/** The log points of AppServices.fetchHtmlPage (their messages were not kept): they do nothing. */
object Diagnostics {
    @JvmStatic
    fun logWarning() {
    }

    @JvmStatic
    fun logError() {
    }
}
