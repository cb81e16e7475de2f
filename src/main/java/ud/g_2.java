/*
 * Equality and hash both use all three fields, so instances built from equal values work as one
 * hash-map key; attributes compare by a_2's equals, which a_2 does not override, so they match
 * only when they are the same object.
 */
package ud;

import java.util.Objects;

/** What to erase: type parameter a, raw or not (b), with attributes c. */
public final class g_2 {
   public final hd.y0_2 a;
   public final boolean b;
   public final a_2 c;

   public g_2(hd.y0_2 typeParameter, boolean isRaw, a_2 attributes) {
      this.a = typeParameter;
      this.b = isRaw;
      this.c = attributes;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof g_2 && ((g_2) other).a.equals(a) && ((g_2) other).b == b && ((g_2) other).c.equals(c);
   }

   @Override
   public int hashCode() {
      return Objects.hash(a, b, c);
   }
}
