/*
 * Only null can carry this type, as the constructor is private.
 */
package app.common;

/** Picks a constructor overload by its static type; no instance is ever made. */
public final class OverloadTag {
  private OverloadTag() {
  }
}
