/*
 * Keeps the state map untyped and as given, without copying it.
 */
package pd;

import java.util.Map;

/** Nullability annotation states by package name. */
public final class h0_2 {
   public final Map<?, ?> b;

   public h0_2(Map<?, ?> states) {
      this.b = states;
   }
}
