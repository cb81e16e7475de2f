/*
 * Wraps the found ClassModel in one final field; each result is a new instance.
 */
package javascope;

/** A class lookup that found a deserialized class. */
public final class LookupFound {
   public final model.ClassModel descriptor;

   public LookupFound(model.ClassModel descriptor) {
      this.descriptor = descriptor;
   }
}
