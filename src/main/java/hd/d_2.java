/*
 * Single-letter accessors: K returns a c_2 kind and D0 a list.
 */
package hd;

import java.util.List;

/** A callable member: K its kind, m_3 its container, D0 its value parameters. */
public interface d_2 {
   c_2 K();

   Object m_3();

   List<?> D0();
}
