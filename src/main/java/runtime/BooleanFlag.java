/*
 * A mutable boolean box shared by a lambda and its enclosing code.
 */
package runtime;

/** Kotlin's Ref.BooleanRef: a boolean a lambda captures and changes. */
public final class BooleanFlag {
    public boolean value;
}
