package config

/** The app part of the crash-report settings. */
class AppInfo(
    @JvmField val status: String,
    @JvmField val url: String,
    @JvmField val reportsUrl: String,
    @JvmField val ndkReportsUrl: String,
    @JvmField val organizationId: String?,
    @JvmField val updateRequired: Boolean,
    @JvmField val reportUploadVariant: Int,
    @JvmField val nativeReportUploadVariant: Int
)
