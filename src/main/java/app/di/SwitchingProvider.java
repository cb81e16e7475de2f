/*
 * Lazily builds injector factories for AppComponent's screen map. Each instance keeps the
 * component and a fixed id, and get() picks the matching InjectorFactory constructor.
 */
package app.di;

import app.common.OverloadTag;

import dagger.internal.Provider;

public final class SwitchingProvider implements Provider<Object> {
  public final AppComponent component;

  public SwitchingProvider(AppComponent component, int id) {
    this.component = component;
    this.id = id;
  }

  /**
   * Final and set only in the constructor, so a given instance always builds the same kind of
   * factory.
   */
  public final int id;

  // Each id builds the injector factory of one screen; the null argument only selects the constructor.
  @Override public final Object get() {
    // A new InjectorFactory is built on every get(), with no caching, and component.self is the
    // component itself. Ids 0 to 15 have their own cases; 16 and any other value take the default.
    switch (id) {
      case 0: return new InjectorFactory(component.self, (ProfileFactoryTag) null);
      case 1: return new InjectorFactory(component.self, (SearchFactoryTag) null);
      case 2: return new InjectorFactory(component.self);
      case 3: return new InjectorFactory(component.self, (CommonForumsFactoryTag) null);
      case 4: return new InjectorFactory(component.self, (CommonPostsFactoryTag) null);
      case 5: return new InjectorFactory(component.self, (CustomSettingFactoryTag) null);
      case 6: return new InjectorFactory(component.self, (NotificationFactoryTag) null);
      case 7: return new InjectorFactory(component.self, (EmojiSettingFactoryTag) null);
      case 8: return new InjectorFactory(component.self, (MainActivityFactoryTag) null);
      case 9: return new InjectorFactory(component.self, (PostsFactoryTag) null);
      case 10: return new InjectorFactory(component.self, (SubscriptionPageFactoryTag) null);
      case 11: return new InjectorFactory(component.self, (OverloadTag) null);
      case 12: return new InjectorFactory(component.self, (SubscriptionListFactoryTag) null);
      case 13: return new InjectorFactory(component.self, (Object) null);
      case 14: return new InjectorFactory(component.self, (HistoryListFactoryTag) null);
      case 15: return new InjectorFactory(component.self, (SubscriptionPagerFactoryTag) null);
      default: return new InjectorFactory(component.self, (HistoryPagerFactoryTag) null);
    }
  }
}
