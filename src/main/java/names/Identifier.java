/*
 * Wraps a string together with a special flag. Special names can be made only through special,
 * which checks for the leading angle bracket.
 */
package names;

/** A simple name, such as a class, method or field name; a special name is written in angle brackets. */
public class Identifier implements fe.f_2 {
   private final String name;
   private final boolean special;

   protected Identifier(String name, boolean special) {
      this.name = name;
      this.special = special;
   }

   public static Identifier identifier(String name) {
      return new Identifier(name, false);
   }

   public static Identifier special(String name) {
      if (!name.startsWith("<")) {
         // Throws IllegalArgumentException, so <init> is accepted but init is rejected.
         throw new IllegalArgumentException("special name must start with '<': " + name);
      }
      return new Identifier(name, true);
   }

   public String asString() {
      return name;
   }

   @Override
   public String b() {
      // The fe.f_2 accessor; it returns the same text as asString.
      return name;
   }

   public boolean isSpecial() {
      return special;
   }

   @Override
   public boolean equals(Object other) {
      // Both the flag and the text must match, so a special name never equals a plain name with
      // the same text. hashCode mixes in the flag, which keeps it consistent with equals.
      return other instanceof Identifier && ((Identifier) other).special == special
            && ((Identifier) other).name.equals(name);
   }

   @Override
   public int hashCode() {
      return name.hashCode() * 31 + (special ? 1 : 0);
   }

   @Override
   public String toString() {
      return name;
   }
}
