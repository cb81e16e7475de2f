package settingsdata

/** The same crash-report settings under the name SettingsLoader uses. */
typealias CachedSettings = config.CachedSettings
