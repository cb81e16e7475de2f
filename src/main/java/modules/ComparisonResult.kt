/*
 * Three mutable fields that all start at zero, so a new result selects neither version.
 */
package modules

/** A module version policy's choice: selection -1 local, 1 remote, 0 none. */
class ComparisonResult {
    @JvmField
    var localVersion: Int = 0

    @JvmField
    var remoteVersion: Int = 0

    @JvmField
    var selection: Int = 0
}
