/*
 * The same shape as SignatureComparator, but with different method and parameter names.
 */
package modules

import android.content.Context

/** A module version policy (SettingsLoader's name). */
interface VersionPolicy {
    fun compareVersions(context: Context, versionCode: String, locale: VersionSource): ComparisonResult
}
