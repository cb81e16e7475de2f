package app.support;

import app.profile.ProfileViewModel;

/** The one provider of the ProfileViewModel, which takes no input. */
public final class StaticFactory implements gc.a_2 {
  public static final StaticFactory INSTANCE = new StaticFactory();

  private StaticFactory() {
  }

  @Override public Object get() {
    return new ProfileViewModel();
  }
}
