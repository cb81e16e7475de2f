/*
 * a returns another y0_2, and the upper bounds come as a list of TypeRef.
 */
package hd;

import java.util.List;

/** A type parameter descriptor: its original, default type, type constructor and upper bounds. */
public interface y0_2 {
   y0_2 a();

   we.x_2 g();

   Object e();

   List<? extends types.TypeRef> getUpperBounds();
}
