/*
 * The component type comes back as Object, so callers cast it.
 */
package ed;

/** A primitive array constant: u its component primitive type. */
public interface k_2 {
   Object u();
}
