/*
 * Has a single method, so a lambda can implement it.
 */
package transform;

/** Turns an event payload into the form it is sent in (datatransport's Transformer). */
public interface Transformer {
    Object apply(Object input);
}
