/*
 * Bundles several service interfaces behind one class whose integer kind selects behaviour. It
 * parses settings JSON into CachedSettings, chooses between local and remote module versions,
 * fetches an HTML page off the calling context and matches it against an HTML pattern, and answers
 * the crash-log and breadcrumb hooks without storing anything. The companion holds an instance
 * slot, a main-thread check, the preference store and the base and thumbnail addresses.
 */
package app.network

import android.content.Context
import android.os.Looper
import android.util.Log

import com.google.protobuf.y_2
import com.sytaren.dawnislandk.DawnApp


import kotlinx.coroutines.Dispatchers

import app.prefs.Preferences

import kotlinx.coroutines.withContext

import settings.SettingsParser

import clock.TimeProvider

import config.AppInfo
import config.CachedSettings
import config.SessionSettings

import features.FeatureFlags

import org.json.JSONException
import org.json.JSONObject

import modules.ComparisonResult
import modules.SignatureComparator
import modules.VersionSource

import http.PageRequest

import crash.CrashReporter

import logs.CustomLogProvider

import breadcrumbs.BreadcrumbRegistry

import handlers.BreadcrumbHandler

import logging.Diagnostics

import remote.api.HtmlResult
import remote.api.matchRegex
import remote.api.readBodyText
import remote.api.readErrorPage
import remote.api.requestPage

import startup.AppConfig

class AppServices(var kind: Int) : SettingsParser, SignatureComparator, CrashReporter, CustomLogProvider,
    BreadcrumbRegistry, y_2 {

    /**
     * Built from an AppConfig, the object always takes kind 10; the config itself is not kept.
     */
    constructor(config: AppConfig) : this(10)

    // unsupported kinds fall back to 3
    constructor(kind: Int, variant: Int) : this(
        when (kind) {
            // variant is ignored; for example kind 24 with any variant stays 24, while kind 6
            // becomes 3 and so lands in the default branch of compare.
            4, 5, 22, 23, 24, 25, 27, 28, 29 -> kind
            else -> 3
        }
    )

    /**
     * Any other single argument gives kind 13, which also takes the default branch of compare.
     */
    constructor(owner: Any) : this(13)

    @Throws(JSONException::class)
    override fun parseSettings(timeProvider: TimeProvider, json: JSONObject): CachedSettings {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val appJson = json.getJSONObject("app")
        val status = appJson.getString("status")
        val url = appJson.getString("url")
        val reportsUrl = appJson.getString("reports_url")
        val ndkReportsUrl = appJson.getString("ndk_reports_url")
        val updateRequired = appJson.optBoolean("update_required", false)
        val appInfo = AppInfo(status, url, reportsUrl, ndkReportsUrl, null, updateRequired, 0, 0)
        val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
        val sessionSettings = SessionSettings(maxCustomExceptionEvents, 4, 2)
        val collectReports = json.getJSONObject("features").optBoolean("collect_reports", true)
        val featureFlags = FeatureFlags(collectReports)
        // An explicit expires_at is used as is; otherwise expiry is cache_duration seconds from
        // now, e.g. the default 3600 gives now plus 3,600,000 ms.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration.toLong() * 1000L + System.currentTimeMillis()
        }
        return CachedSettings(expiresAt, appInfo, sessionSettings, featureFlags)
    }

    // selection: 1 prefers the remote version, -1 the local one, 0 none
    override fun compare(context: Context, id: String, source: VersionSource): ComparisonResult {
        // Kinds 6 and 7 stop at the first nonzero version they find; kind 8 and every other kind
        // read both versions and compare them, differing only in which side wins a tie.
        when (kind) {
            6 -> {
                val result = ComparisonResult()
                // Remote, queried with true, wins whenever nonzero; local is read only as a
                // fallback, and if both are zero selection is never assigned here.
                result.remoteVersion = source.getRemoteVersion(context, id, true)
                if (result.remoteVersion != 0) {
                    result.selection = 1
                } else {
                    result.localVersion = source.getLocalVersion(context, id)
                    if (result.localVersion != 0) {
                        result.selection = -1
                    }
                }
                return result
            }
            7 -> {
                val result = ComparisonResult()
                result.remoteVersion = source.getRemoteVersion(context, id, false)
                if (result.remoteVersion == 0) {
                    result.selection = 0
                } else {
                    result.selection = 1
                }
                return result
            }
            8 -> {
                val result = ComparisonResult()
                result.localVersion = source.getLocalVersion(context, id)
                // The remote query's boolean is false when a local version exists and true when it
                // does not.
                if (result.localVersion != 0) {
                    result.remoteVersion = source.getRemoteVersion(context, id, false)
                } else {
                    result.remoteVersion = source.getRemoteVersion(context, id, true)
                }
                val localVersion = result.localVersion
                if (localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0
                } else if (localVersion >= result.remoteVersion) {
                    result.selection = -1
                } else {
                    result.selection = 1
                }
                return result
            }
            else -> {
                val result = ComparisonResult()
                result.localVersion = source.getLocalVersion(context, id)
                if (result.localVersion != 0) {
                    result.remoteVersion = source.getRemoteVersion(context, id, false)
                } else {
                    result.remoteVersion = source.getRemoteVersion(context, id, true)
                }
                val localVersion = result.localVersion
                if (localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0
                } else if (result.remoteVersion >= localVersion) {
                    result.selection = 1
                } else {
                    result.selection = -1
                }
                return result
            }
        }
    }

    /**
     * The handler is never stored; the only effect is a debug message when that tag's debug
     * logging is enabled.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null)
        }
    }

    suspend fun fetchHtmlPage(path: PageRequest): HtmlResult {
        return try {
            val htmlRegex =
                Regex("[\\S\\s]*<html[\\S\\s]*>[\\S\\s]*</html[\\S\\s]*>[\\S\\s]*")
            // The request and body reads run on the IO dispatcher and the regex match on Default,
            // so neither blocks the caller's context.
            val response = withContext(Dispatchers.IO) {
                requestPage(path)
            }
            if (!response.isSuccessful) {
                Diagnostics.logWarning()
                withContext(Dispatchers.IO) {
                    readErrorPage(
                        response,
                        htmlRegex
                    )
                }
            } else {
                val body = response.body
                // A missing body or a 204 response yields an empty HtmlResult; a present body is
                // closed first.
                if (body == null || response.code == 204) {
                    body?.close()
                    HtmlResult()
                } else {
                    val text = withContext(Dispatchers.IO) {
                        body.readBodyText()
                    }
                    withContext(Dispatchers.Default) {
                        text.matchRegex(htmlRegex)
                    }
                }
            }
        } catch (e: Exception) {
            Diagnostics.logError()
            HtmlResult(e.toString(), null)
        }
    }

    /**
     * The log provider keeps nothing: writes, closes and deletes do nothing, and both reads return
     * null.
     */
    override fun closeLog() {}

    override fun logAsString(): String? {
        return null
    }

    override fun logAsBytes(): ByteArray? {
        return null
    }

    override fun deleteLog() {}

    override fun writeToLog(timestamp: Long, message: String?) {}

    override fun u(): Any {
        return ArrayList<Any?>()
    }

    companion object {
        @JvmField
        var instance: AppServices? = null

        @JvmStatic
        fun isMainThread(): Boolean {
            // True only when the calling thread's Looper is the main Looper; a thread with no
            // Looper gets null and so false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        @JvmStatic
        val applicationDataStore: Preferences
            get() = DawnApp.preferences

        val baseUrl: String
            @JvmStatic get() =
                when ("nmbxd") {
                    "nmbxd" -> "https://nmbxd.com"
                    "tnmb" -> "https://tnmb.org"
                    else -> throw Exception("Unhandled Thumb CDN nmbxd")
                }

        val thumbBaseUrl: String
            /**
             * A non-null system property under ServiceFactory.BASE_URL_PROPERTY wins, with
             * trailing slashes trimmed before /thumb/ is appended so exactly one slash precedes
             * it; otherwise the constant-subject when always takes its first branch.
             */
            @JvmStatic get() =
                // The setting that points the app at another server points the thumbnails there too.
                System.getProperty(app.net.ServiceFactory.BASE_URL_PROPERTY)?.let { it.trimEnd('/') + "/thumb/" } ?:
                when ("nmbxd") {
                    "nmbxd" -> "https://image.nmb.best/thumb/"
                    "tnmb" -> "https://www.tnmb.org/Public/Upload/thumb/"
                    else -> throw Exception("Unhandled Thumb CDN nmbxd")
                }
    }
}
