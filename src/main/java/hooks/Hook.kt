package hooks

/** A marker SettingsLoader implements; nothing calls it through this type. */
interface Hook
