/*
 * An object built in one of two ways: around a switch object M, or around a lazy L and an erase
 * function. Only an instance made by the second constructor can answer J, because the first leaves
 * erase null.
 */
package i;

import java.util.HashMap;
import java.util.Map;

/**
 * Two roles under one name: a settings holder whose switch is M, and the eraser of type parameter
 * upper bounds, whose erasures are memoized and whose fallback error type is L.
 */
public final class h_2 {
   public final Object M;
   public final kotlin.Lazy<?> L;
   private final kotlin.jvm.functions.Function1<Object, ?> erase;
   private final Map<ud.g_2, Object> erased = new HashMap<>();

   public h_2(Object switchView) {
      this.M = switchView;
      this.L = null;
      this.erase = null;
   }

   public h_2(kotlin.Lazy<?> errorType, kotlin.jvm.functions.Function1<Object, ?> erase) {
      this.M = null;
      this.L = errorType;
      this.erase = erase;
   }

   /**
    * Builds a ud.g_2 key from the three arguments and returns the stored result when the map holds
    * a non-null one. Otherwise it calls erase once and stores the result, so a later call with an
    * equal key skips erase. A null result is stored but reads back as missing, so erase runs again
    * next time.
    */
   public we.x_2 J(hd.y0_2 typeParameter, boolean isRaw, ud.a_2 attributes) {
      ud.g_2 key = new ud.g_2(typeParameter, isRaw, attributes);
      Object type = erased.get(key);
      if (type == null) {
         type = erase.invoke(key);
         erased.put(key, type);
      }
      return (we.x_2) type;
   }
}
