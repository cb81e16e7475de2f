/*
 * Declares one accessor, getSource, which returns where the annotation came from as an untyped
 * Object.
 */
package id;

/** An annotation on a descriptor; its source tells where it was read from. */
public interface c_2 {
   Object getSource();
}
