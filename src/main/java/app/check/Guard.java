/*
 * verify has an empty body, so calls never throw or change state.
 */
package app.check;

/** A call-site marker the view models run before they (re)bind a query; it checks nothing. */
public final class Guard {
  private Guard() {
  }

  public static void verify() {
  }
}
