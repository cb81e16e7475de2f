package modules

/** The module version choice under the name SettingsLoader uses. */
typealias VersionSelection = ComparisonResult
