/*
 * A mutable float box shared by a lambda and its enclosing code.
 */
package runtime;

/** Kotlin's Ref.FloatRef: a float a lambda captures and changes. */
public final class FloatHolder {
    public float value;
}
