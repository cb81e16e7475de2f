/*
 * Combines several separate roles in one class. It picks between a local and a remote module
 * version by a kind code, and parses a settings JSON into typed objects. It also fetches a
 * response and maps it to an error, empty or parsed result, and it validates a camera use-case
 * config. The kind field, fixed through the constructors, matters only to compareVersions. Version
 * reads go through ModuleVersions, and requestSettings switches dispatchers for each step.
 */
package app.settings

import analytics.AnalyticsEventLogger
import android.content.Context
import android.os.Bundle
import android.util.Log
import camera.CameraUseCase
import androidx.camera.core.ExtendableBuilder
import cameraconfig.ConfigOptions
import androidx.camera.core.impl.ImageOutputConfig
import cameraconfig.UseCaseConfig
import kotlinx.coroutines.Dispatchers
import config.SessionSettings
import features.FeatureFlags
import hooks.Hook
import http.HttpCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import modules.ModuleVersions
import modules.VersionPolicy
import modules.ComparisonResult
import modules.VersionSource
import org.json.JSONObject
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Response
import remote.api.EmptyResponseResult
import remote.api.ErrorMessageLambda
import remote.api.ErrorResult
import remote.api.JsonResponseParser
import remote.api.ParseResponseLambda
import remote.api.ResponseBodyLambda
import remote.api.ResponseLambda
import config.AppInfo
import config.CachedSettings
import settingsparse.SettingsJsonParser

open class SettingsLoader(kind: Int) : AnalyticsEventLogger, VersionSource, VersionPolicy, Hook, SettingsJsonParser {
    /**
     * Selects the rule in compareVersions: 7, 8, or the default branch for any other value.
     */
    @JvmField
    var kind: Int = kind

    /**
     * Only 4 and 22 through 29 are kept and any other params value becomes 3, so 25 stays 25 while
     * 30 becomes 3.
     */
    constructor(params: Int, elemCount: Int) : this(
        if (params == 4 || params in 22..29) {
            params
        } else {
            3
        }
    )

    /**
     * Kind 10 takes the default branch of compareVersions.
     */
    constructor() : this(10)

    /**
     * selection is -1 to use the local version, 1 for the remote one, and 0 when both read as 0.
     * Reads go to the passed VersionSource rather than to this object.
     */
    final override fun compareVersions(context: Context, versionCode: String, locale: VersionSource): ComparisonResult {
        val comparison: ComparisonResult
        when (kind) {
            // A nonzero local version wins without the remote one being read. If both are 0,
            // selection keeps whatever value ComparisonResult starts with.
            7 -> {
                comparison = ComparisonResult()
                comparison.localVersion = locale.getLocalVersion(context, versionCode)
                if (comparison.localVersion != 0) {
                    comparison.selection = -1
                } else {
                    comparison.remoteVersion = locale.getRemoteVersion(context, versionCode, true)
                    if (comparison.remoteVersion != 0) {
                        comparison.selection = 1
                    }
                }
                return comparison
            }
            // Ties go to local: local 3 and remote 3 give -1, while local 2 and remote 5 give 1.
            8 -> {
                comparison = ComparisonResult()
                comparison.localVersion = locale.getLocalVersion(context, versionCode)
                comparison.remoteVersion = locale.getRemoteVersion(context, versionCode, true)
                when {
                    comparison.localVersion == 0 && comparison.remoteVersion == 0 -> comparison.selection = 0
                    comparison.localVersion >= comparison.remoteVersion -> comparison.selection = -1
                    else -> comparison.selection = 1
                }
                return comparison
            }
            else -> {
                comparison = ComparisonResult()
                comparison.localVersion = locale.getLocalVersion(context, versionCode)
                comparison.remoteVersion = locale.getRemoteVersion(context, versionCode, true)
                comparison.selection = when {
                    comparison.localVersion == 0 && comparison.remoteVersion == 0 -> 0
                    comparison.remoteVersion >= comparison.localVersion -> 1
                    else -> -1
                }
                return comparison
            }
        }
    }

    open fun getScaleFactor(f: Float, f2: Float): Float = 1.0F

    /**
     * Only writes a debug line, and only when that tag is loggable at DEBUG (3). The bundle is
     * ignored.
     */
    final override fun logAnalyticsEvent(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    final override fun getRemoteVersion(context: Context, targetSdkVersion: String, enabled: Boolean): Int = ModuleVersions.readRemoteVersion(context, targetSdkVersion, enabled)

    final override fun getLocalVersion(context: Context, targetSdkVersion: String): Int = ModuleVersions.readLocalVersion(context, targetSdkVersion)

    /**
     * If the fabric, app or features objects are missing, or status, bundle_id or org_id is
     * absent, the org.json getters throw JSONException. The other fields fall back to defaults.
     */
    final override fun parseSettings(settingsJsonTransform: SettingsLoader, json: JSONObject): CachedSettings {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val fabricJson = json.getJSONObject("fabric")
        val appJson = json.getJSONObject("app")
        val status = appJson.getString("status")
        val isNew = "new" == status
        val bundleId = fabricJson.getString("bundle_id")
        val organizationId = fabricJson.getString("org_id")
        // An app whose status is exactly "new" gets the base apps URL with no bundle id. Any other
        // status gets the bundle id appended.
        val updateUrl = if (isNew) "https://update.crashlytics.com/spi/v1/platforms/android/apps" else String.format(Locale.US, "https://update.crashlytics.com/spi/v1/platforms/android/apps/%s", bundleId)
        val reportsUrl = String.format(Locale.US, "https://reports.crashlytics.com/spi/v1/platforms/android/apps/%s/reports", bundleId)
        val minidumpsUrl = String.format(Locale.US, "https://reports.crashlytics.com/sdk-api/v1/platforms/android/apps/%s/minidumps", bundleId)
        val updateRequired = appJson.optBoolean("update_required", false)
        // collect_reports defaults to true when absent.
        val featureFlags = FeatureFlags(json.getJSONObject("features").optBoolean("collect_reports", true))
        // The expiry is expires_at when present, otherwise now plus cache_duration seconds. The
        // default 3600 adds 3,600,000 ms, and multiplying by 1000L keeps the product in Long.
        return CachedSettings(
            if (json.has("expires_at")) json.optLong("expires_at") else System.currentTimeMillis() + (cacheDuration * 1000L),
            AppInfo(
                status,
                updateUrl,
                reportsUrl,
                minidumpsUrl,
                organizationId,
                updateRequired,
                appJson.optInt("report_upload_variant", 0),
                appJson.optInt(
                    "native_report_upload_variant",
                    0
                )
            ),
            SessionSettings(8, 4, 2),
            featureFlags
        )
    }

    /**
     * Returns ErrorResult for a non-success status or for any thrown Exception, and
     * EmptyResponseResult for a missing body or HTTP 204. Otherwise it returns whatever jsonParser
     * yields. The call and the body read run on Dispatchers.IO, and parsing runs on
     * Dispatchers.Default.
     */
    suspend fun requestSettings(apiRequest: HttpCall, jsonParser: JsonResponseParser): Any? {
        try {
            val responseEncoded = withContext(Dispatchers.IO, ResponseLambda(apiRequest, null) as suspend CoroutineScope.() -> Response<ResponseBody>)

            if (responseEncoded.raw().isSuccessful.not()) {
                return withContext(Dispatchers.IO, ErrorMessageLambda(responseEncoded, null) as suspend CoroutineScope.() -> ErrorResult)
            }

            val responseBody: ResponseBody? = responseEncoded.body()

            if (responseBody == null || responseEncoded.raw().code == 204) {
                // Closes a 204 body that is present, so OkHttp can release its connection.
                responseBody?.close()
                return EmptyResponseResult()
            }

            val bodyText = withContext(Dispatchers.IO, ResponseBodyLambda(responseBody, null) as suspend CoroutineScope.() -> String)
            return withContext(Dispatchers.Default, ParseResponseLambda(jsonParser, bodyText, null) as suspend CoroutineScope.() -> Any?)
        } catch (e: Exception) {
            return ErrorResult(e.toString())
        }
    }

    companion object {
        @JvmStatic
        fun buildCameraConfig(config: ExtendableBuilder<*>): CameraUseCase {
            // Rejects a config that sets both a target aspect ratio and a target resolution.
            // Otherwise it wraps a copy made by ConfigOptions.from in a CameraUseCase.
            val options = config.mutableConfig
            // retrieveOption throws for options that were never set; treat those as unset.
            val aspectRatio = try {
                options.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (aspectRatio != null) {
                val resolution = try {
                    options.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (resolution != null) {
                    throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                }
            }
            return CameraUseCase(UseCaseConfig(ConfigOptions.from(options)))
        }
    }
}
