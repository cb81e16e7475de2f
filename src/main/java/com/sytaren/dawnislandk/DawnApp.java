package com.sytaren.dawnislandk;

import android.app.Application;

import app.prefs.Preferences;

/**
 * The application (the start issue completes it): the one data store is handed out under each
 * name the files read it by.
 */
public final class DawnApp extends Application {
  public static Preferences preferences;

  public static Preferences M;

  public static Preferences applicationDataStore;

  public static Preferences store;
}
