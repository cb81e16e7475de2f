/*
 * The application's entry point. On start it records itself as instance, builds the injection
 * component and injects itself, and sends Glide's URL loading through LoaderFactory.
 */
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
 * preferences holds the one data store.
 */
public final class DawnApp extends Application implements HasAndroidInjector {
  public dagger.android.DispatchingAndroidInjector<Object> x;

  public static Preferences preferences;

  @Override public void onCreate() {
    super.onCreate();
    // Set before the component is built, so code that runs during injection can already reach
    // instance.
    instance = this;
    new AppComponent(this).inject(this);
    // replace removes every registered loader for GlideUrl to InputStream, so every Glide URL load
    // goes through LoaderFactory(0).
    Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new LoaderFactory(0));
  }

  @Override public AndroidInjector<Object> androidInjector() {
    // Dagger's Android injection asks the application for its injector here, and receives x as it
    // stands.
    return x;
  }

  /** The running application, for what needs its context outside a screen. */
  public static DawnApp instance;
}
