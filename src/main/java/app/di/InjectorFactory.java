/*
 * Each constructor fixes a switchId from 0 to 16, a different one per screen, and create passes it
 * with the component to a new FragmentInjector. The tag arguments are never read; only their
 * static types matter.
 */
package app.di;

import app.common.OverloadTag;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * The injector factory of one screen, picked by the static type of the constructor's second
 * argument as SwitchingProvider passes it. A tag means another screen here than in
 * FragmentInjector (OverloadTag and Object above all), so each constructor keeps the
 * FragmentInjector switchId of its screen and create hands that on.
 */
public final class InjectorFactory implements AndroidInjector.Factory<Object> {
  public final AppComponent component;

  public final int switchId;

  /** AboutFragment. */
  public InjectorFactory(AppComponent component) {
    this(component, 0, 0);
  }

  /** ProfileFragment. */
  public InjectorFactory(AppComponent component, ProfileFactoryTag tag) {
    this(component, 13, 0);
  }

  /** SearchFragment. */
  public InjectorFactory(AppComponent component, SearchFactoryTag tag) {
    this(component, 14, 0);
  }

  /** CommonForumsFragment (FragmentInjector's OverloadTag). */
  public InjectorFactory(AppComponent component, CommonForumsFactoryTag tag) {
    this(component, 3, 0);
  }

  /** CommonPostsFragment. */
  public InjectorFactory(AppComponent component, CommonPostsFactoryTag tag) {
    this(component, 4, 0);
  }

  /** CustomSettingFragment. */
  public InjectorFactory(AppComponent component, CustomSettingFactoryTag tag) {
    this(component, 5, 0);
  }

  /** NotificationFragment. */
  public InjectorFactory(AppComponent component, NotificationFactoryTag tag) {
    this(component, 10, 0);
  }

  /** EmojiSettingFragment. */
  public InjectorFactory(AppComponent component, EmojiSettingFactoryTag tag) {
    this(component, 6, 0);
  }

  /** MainActivity. */
  public InjectorFactory(AppComponent component, MainActivityFactoryTag tag) {
    this(component, 9, 0);
  }

  /** PostsFragment. */
  public InjectorFactory(AppComponent component, PostsFactoryTag tag) {
    this(component, 12, 0);
  }

  /** SubscriptionPageFragment. */
  public InjectorFactory(AppComponent component, SubscriptionPageFactoryTag tag) {
    this(component, 7, 0);
  }

  /** CommentsFragment (FragmentInjector's Object). */
  public InjectorFactory(AppComponent component, OverloadTag tag) {
    // OverloadTag is more specific than Object, so an argument typed OverloadTag lands here and
    // not in the Object constructor.
    this(component, 2, 0);
  }

  /** SubscriptionListFragment. */
  public InjectorFactory(AppComponent component, SubscriptionListFactoryTag tag) {
    this(component, 16, 0);
  }

  /** HistoryPageFragment (FragmentInjector's int). */
  public InjectorFactory(AppComponent component, Object tag) {
    // Object is the widest parameter type, so this constructor is chosen only when no tag type
    // fits the argument's static type, e.g. an argument typed String or Object.
    this(component, 1, 0);
  }

  /** HistoryListFragment. */
  public InjectorFactory(AppComponent component, HistoryListFactoryTag tag) {
    this(component, 11, 0);
  }

  /** SubscriptionPagerFragment. */
  public InjectorFactory(AppComponent component, SubscriptionPagerFactoryTag tag) {
    this(component, 15, 0);
  }

  /** HistoryPagerFragment. */
  public InjectorFactory(AppComponent component, HistoryPagerFactoryTag tag) {
    this(component, 8, 0);
  }

  private InjectorFactory(AppComponent component, int switchId, int unused) {
    this.component = component;
    // switchId is final and set once here, so one factory always creates injectors for the same
    // screen.
    this.switchId = switchId;
  }

  @Override public FragmentInjector create(Object instance) {
    // A null instance throws here, before any injector is built; the instance is not passed on.
    Preconditions.checkNotNull(instance);
    // Each call returns a new FragmentInjector.
    return new FragmentInjector(component, switchId, 0);
  }
}
