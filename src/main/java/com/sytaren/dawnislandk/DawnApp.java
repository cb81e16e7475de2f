package com.sytaren.dawnislandk;

import android.app.Application;

import app.di.AppComponent;
import app.prefs.Preferences;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: builds the injection graph and injects itself; x injects MainActivity, and
 * the one data store is handed out under each name the files read it by.
 */
public final class DawnApp extends Application implements HasAndroidInjector {
  public a2.a0_2 x;

  public static Preferences preferences;

  public static Preferences M;

  public static Preferences applicationDataStore;

  public static Preferences store;

  @Override public void onCreate() {
    super.onCreate();
    instance = this;
    new AppComponent(this).inject(this);
    M = preferences;
    applicationDataStore = preferences;
    store = preferences;
  }

  @Override public AndroidInjector<Object> androidInjector() {
    return x;
  }

  /** The running application, for what needs its context outside a screen. */
  public static DawnApp instance;
}
