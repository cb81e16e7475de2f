/*
 * Supplies a value each time it is called.
 */
package support;

/** What i_2 kind 3 asks for a value: it provides one when called. */
public interface Host {
    Object provide();
}
