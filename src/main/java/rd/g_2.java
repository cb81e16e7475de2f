/*
 * A single boolean query with no arguments, answered per annotation.
 */
package rd;

/** An annotation that may come from external annotations: c tells whether it does. */
public interface g_2 {
   boolean c();
}
