/*
 * Turns a settings JSON object into cached settings, given a time source.
 */
package settings

import clock.TimeProvider
import config.CachedSettings
import org.json.JSONObject

/** The crash-report settings JSON transform (settings layout with app, session and features). */
interface SettingsParser {
    fun parseSettings(timeProvider: TimeProvider, json: JSONObject): CachedSettings
}
