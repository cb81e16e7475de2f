/*
 * Used only as a type; its private empty constructor keeps it so.
 */
package app.di;

/** Picks the FragmentInjector constructor of the SubscriptionPager screen; no instance is ever made. */
public final class SubscriptionPagerInjectorTag {
  private SubscriptionPagerInjectorTag() {
  }
}
