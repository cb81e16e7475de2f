/*
 * One method that compares a module's versions by id, using a VersionSource.
 */
package modules

import android.content.Context

/** A module version policy (AppServices' name). */
interface SignatureComparator {
    fun compare(context: Context, id: String, source: VersionSource): ComparisonResult
}
