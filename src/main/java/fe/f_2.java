/*
 * The static e builds its result with names.Identifier.identifier, so Identifier must implement
 * this type.
 */
package fe;

/** A simple name under its short member names: e identifier, b asString (see names.Identifier). */
public interface f_2 {
   static f_2 e(String name) {
      return names.Identifier.identifier(name);
   }

   String b();
}
