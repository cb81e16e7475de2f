package config

import features.FeatureFlags

/** The crash-report settings as read from their JSON, valid until expiresAtMillis. */
class CachedSettings(
    @JvmField val expiresAtMillis: Long,
    @JvmField val appData: AppInfo,
    @JvmField val sessionData: SessionSettings,
    @JvmField val featureFlags: FeatureFlags
)
