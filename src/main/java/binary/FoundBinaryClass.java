/*
 * Wraps a compiled class as a class lookup result, so that a finder can return it wherever a
 * ClassLookup is expected.
 */
package binary;

/** A finder's result that is a compiled Kotlin class. */
public final class FoundBinaryClass extends lookup.ClassLookup {
   public final BinaryClass binaryClass;

   public FoundBinaryClass(BinaryClass binaryClass) {
      this.binaryClass = binaryClass;
   }
}
