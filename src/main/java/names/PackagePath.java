/*
 * A dotted name held as one string, with parent and child worked out by string operations. The
 * fe.c_2 methods d, e and b map onto isRoot, parent and the text.
 */
package names;

/** A fully qualified name, dot separated; the root name is empty. */
public final class PackagePath implements fe.c_2 {
   public static final PackagePath ROOT = new PackagePath("");

   private final String name;

   public PackagePath(String name) {
      this.name = name;
   }

   public String asString() {
      return name;
   }

   public boolean isRoot() {
      return name.isEmpty();
   }

   public PackagePath parent() {
      if (isRoot()) {
         // ROOT has no parent, so callers must check isRoot before calling this.
         throw new IllegalStateException("root");
      }
      int dot = name.lastIndexOf('.');
      // For example, a.b.c gives a.b, and a single segment such as a gives ROOT.
      return dot < 0 ? ROOT : new PackagePath(name.substring(0, dot));
   }

   public PackagePath child(Identifier child) {
      // ROOT.child(a) gives a with no leading dot, while a.child(b) gives a.b.
      return new PackagePath(isRoot() ? child.asString() : name + "." + child.asString());
   }

   public Identifier shortName() {
      // Takes the text after the last dot, so a.b.c gives c. A name with no dot is returned whole,
      // because lastIndexOf gives -1 and the substring starts at 0.
      return Identifier.identifier(name.substring(name.lastIndexOf('.') + 1));
   }

   @Override
   public boolean d() {
      return isRoot();
   }

   @Override
   public PackagePath e() {
      return parent();
   }

   @Override
   public String b() {
      return name;
   }

   @Override
   public boolean equals(Object other) {
      // Two paths are equal only when their text is equal.
      return other instanceof PackagePath && ((PackagePath) other).name.equals(name);
   }

   @Override
   public int hashCode() {
      return name.hashCode();
   }

   @Override
   public String toString() {
      return name;
   }
}
