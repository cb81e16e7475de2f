/*
 * Two version lookups by module id; only the remote lookup takes an enabled flag.
 */
package modules

import android.content.Context

/** Where a module version policy reads a module's local and remote versions. */
interface VersionSource {
    fun getRemoteVersion(context: Context, id: String, enabled: Boolean): Int

    fun getLocalVersion(context: Context, id: String): Int
}
