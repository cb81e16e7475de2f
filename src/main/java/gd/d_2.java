/*
 * Built once when the class loads and kept in a public static map.
 */
package gd;

import java.util.HashMap;
import java.util.Map;

import names.PackagePath;

/** The mutable Kotlin collection types, each to its read-only type. */
public final class d_2 {
   public static final Map<PackagePath, PackagePath> j = new HashMap<>();

   static {
      String[] types = {"Iterable", "Iterator", "Collection", "List", "Set", "ListIterator", "Map"};
      for (String type : types) {
         // Each short name gets both prefixes, so List maps kotlin.collections.MutableList to
         // kotlin.collections.List, seven pairs in all.
         j.put(new PackagePath("kotlin.collections.Mutable" + type), new PackagePath("kotlin.collections." + type));
      }
      // The nested entry type doesn't fit the pattern, so it is added by hand.
      j.put(new PackagePath("kotlin.collections.MutableMap.MutableEntry"), new PackagePath("kotlin.collections.Map.Entry"));
   }

   private d_2() {
   }
}
