/*
 * Used only as a type; its private empty constructor keeps it so.
 */
package app.di;

/** Picks the InjectorFactory constructor of the MainActivity screen; no instance is ever made. */
public final class MainActivityFactoryTag {
  private MainActivityFactoryTag() {
  }
}
