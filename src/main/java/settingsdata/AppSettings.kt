package settingsdata

/** The app part of the crash-report settings under the name SettingsLoader uses. */
typealias AppSettings = config.AppInfo
