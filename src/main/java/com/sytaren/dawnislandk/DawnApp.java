package com.sytaren.dawnislandk;

import android.app.Application;

import app.di.AppComponent;
import app.loader.LoaderFactory;
import app.prefs.Preferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.InputStream;

/**
 * The application: builds the injection graph and injects itself; x injects MainActivity, and
 * the one data store is handed out under each name the files read it by.
 */
public final class DawnApp extends Application implements HasAndroidInjector {
  public dagger.android.DispatchingAndroidInjector<Object> x;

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
    Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new LoaderFactory(0));
  }

  @Override public AndroidInjector<Object> androidInjector() {
    return x;
  }

  /** The running application, for what needs its context outside a screen. */
  public static DawnApp instance;
}
