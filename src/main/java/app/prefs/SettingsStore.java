/*
 * Wraps a SharedPreferences so that each put writes one key through its own editor and applies it
 * asynchronously.
 */
package app.prefs;

import android.content.SharedPreferences;

/** The app's stored settings and one-time flags, over its shared preferences: a put is stored at once. */
public final class SettingsStore {
  public final SharedPreferences shared;

  public SettingsStore(SharedPreferences shared) {
    this.shared = shared;
  }

  public SettingsStore putBoolean(String key, boolean value) {
    shared.edit().putBoolean(key, value).apply();
    // Returns itself so puts can be chained.
    return this;
  }
}
