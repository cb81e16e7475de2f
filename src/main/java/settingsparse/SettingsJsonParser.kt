/*
 * Turns a settings JSON object into cached settings through a settings loader.
 */
package settingsparse

import app.settings.SettingsLoader
import org.json.JSONObject
import config.CachedSettings

/** The older crash-report settings JSON transform (settings layout with fabric and app). */
interface SettingsJsonParser {
    fun parseSettings(settingsJsonTransform: SettingsLoader, json: JSONObject): CachedSettings
}
