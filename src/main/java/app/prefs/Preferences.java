/*
 * Holds the table objects and API repository it was built with, a mutable list of recent stickers
 * and the last loaded notice. Settings are not kept here: each preferences call opens them anew.
 */
package app.prefs;

import remote.api.ApiRepository;

/**
 * The app's one data store, over nine tables and the API; DawnApp.preferences holds it.
 */
public final class Preferences {
  public final Object[] daos;

  public final ApiRepository apiRepository;

  public Preferences(Object[] daos, ApiRepository apiRepository) {
    this.daos = daos;
    this.apiRepository = apiRepository;
  }

  /** The Luwei stickers used last, newest first. */
  public final java.util.ArrayList<stickers.LuweiSticker> recentStickers = new java.util.ArrayList<>();

  /** What the store holds now (its recent stickers), unchanged by later changes to it. */
  public java.util.List<stickers.LuweiSticker> snapshot() {
    // Returns a copy, so a caller may keep or iterate it while recentStickers changes.
    return new java.util.ArrayList<>(recentStickers);
  }

  /** The Luwei notice last loaded (its per-forum messages are the reply hints); null until then. */
  public com.sytaren.dawnislandk.data.local.entity.LuweiNotice luweiNotice;

  /** The stored settings and flags, in the app's "settings" shared preferences. */
  public SettingsStore preferences() {
    // Makes a new SettingsStore on every call, over the app's private "settings" file.
    return new SettingsStore(com.sytaren.dawnislandk.DawnApp.instance.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE));
  }
}
