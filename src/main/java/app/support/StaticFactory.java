/*
 * A stateless singleton provider whose get builds a new ProfileViewModel on every call.
 */
package app.support;

import dagger.internal.Provider;

import app.profile.ProfileViewModel;

/** The one provider of the ProfileViewModel, which takes no input. */
public final class StaticFactory implements Provider<Object> {
  public static final StaticFactory INSTANCE = new StaticFactory();

  private StaticFactory() {
  }

  @Override public Object get() {
    return new ProfileViewModel();
  }
}
