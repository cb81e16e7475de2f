/*
 * A marker class: the private constructor makes NONE its only instance.
 */
package model;

/** Where a descriptor comes from; NONE when it has no source. */
public final class SourceElements {
   public static final SourceElements NONE = new SourceElements();

   private SourceElements() {
   }
}
