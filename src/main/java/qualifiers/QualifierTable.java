/*
 * Keeps the map by reference; a key is a type's position in the signature.
 */
package qualifiers;

import java.util.Map;

/** Predefined qualifiers of a signature's types, by type index. */
public final class QualifierTable {
   public final Map<Integer, TypeQualifiers> byIndex;

   public QualifierTable(Map<Integer, TypeQualifiers> byIndex) {
      this.byIndex = byIndex;
   }
}
