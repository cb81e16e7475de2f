/*
 * Names a class by its package plus a relative name. It derives nested ids, a single dotted name
 * and a slash form from these. Equality covers all three fields.
 */
package names;

/** A class id: its package and its name relative to the package (Outer.Inner for nested classes). */
public final class ClassIdentifier {
   public final PackagePath packageFqName;
   public final PackagePath relativeClassName;
   public final boolean isLocal;

   public ClassIdentifier(PackagePath packageFqName, Identifier topLevelName) {
      // The top-level name becomes a one-segment relative name, and the id is marked not local.
      this(packageFqName, PackagePath.ROOT.child(topLevelName), false);
   }

   public ClassIdentifier(PackagePath packageFqName, PackagePath relativeClassName, boolean isLocal) {
      this.packageFqName = packageFqName;
      this.relativeClassName = relativeClassName;
      this.isLocal = isLocal;
   }

   public ClassIdentifier nested(Identifier name) {
      // Keeps the package and the local flag; for example, Outer becomes Outer.Inner.
      return new ClassIdentifier(packageFqName, relativeClassName.child(name), isLocal);
   }

   public boolean isNestedClass() {
      // Outer.Inner has parent Outer, so the result is true; Outer has parent ROOT, so the result
      // is false. A root relative name makes parent throw IllegalStateException.
      return !relativeClassName.parent().isRoot();
   }

   public PackagePath asSingleFqName() {
      // Package a.b with Outer.Inner gives a.b.Outer.Inner. A root package returns the relative
      // name unchanged, with no leading dot.
      return packageFqName.isRoot() ? relativeClassName : new PackagePath(packageFqName.asString() + "." + relativeClassName.asString());
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ClassIdentifier && ((ClassIdentifier) other).packageFqName.equals(packageFqName)
            && ((ClassIdentifier) other).relativeClassName.equals(relativeClassName) && ((ClassIdentifier) other).isLocal == isLocal;
   }

   @Override
   public int hashCode() {
      // isLocal is left out of the hash, but ids that are equal still get equal hashes.
      return packageFqName.hashCode() * 31 + relativeClassName.hashCode();
   }

   @Override
   public String toString() {
      // For example, package a.b with Outer.Inner gives a/b/Outer.Inner: only the package's dots
      // become slashes.
      return packageFqName.asString().replace('.', '/') + "/" + relativeClassName.asString();
   }
}
