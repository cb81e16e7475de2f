/*
 * Wraps a map and a flag, both final; get is a plain map lookup, so a constructor missing from the
 * map yields null.
 */
package we;

import java.util.Map;

/** A substitution of type projections by type constructor. */
public final class v0_2 {
   public final Map<?, ?> map;
   public final boolean approximateCapturedTypes;

   public v0_2(Map<?, ?> map, boolean approximateCapturedTypes) {
      this.map = map;
      this.approximateCapturedTypes = approximateCapturedTypes;
   }

   public Object get(Object constructor) {
      return map.get(constructor);
   }
}
