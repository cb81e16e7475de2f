/*
 * A binary class that carries its metadata header from construction. Subclasses supply classId,
 * and the nested Header records only the header's kind.
 */
package finders;

import names.ClassIdentifier;

/** A compiled Kotlin class with its class id and metadata header. */
public abstract class BinaryClassFile implements binary.BinaryClass {
   public final Header header;

   protected BinaryClassFile(Header header) {
      this.header = header;
   }

   public abstract ClassIdentifier classId();

   /** The class's metadata header. */
   public static final class Header {
      public final headers.HeaderKind kind;

      public Header(headers.HeaderKind kind) {
         this.kind = kind;
      }
   }
}
