/*
 * The bundle parameter is nullable, so implementations must accept a null event.
 */
package analytics

import android.os.Bundle

/** The crash-report library's analytics event logger. */
interface AnalyticsEventLogger {
    fun logAnalyticsEvent(bundle: Bundle?)
}
