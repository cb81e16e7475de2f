/*
 * A Function0 whose invoke loads the annotations of one enum entry through its owner's context.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

/** The annotations of an enum entry of a deserialized class, loaded when first asked for. */
public final class DeferredCall implements Function0 {
   private final deserialized.DeserializedClassNode owner;
   public final int kind;
   private final protos.EnumEntryProto proto;

   public DeferredCall(deserialized.DeserializedClassNode owner, int kind, protos.EnumEntryProto proto) {
      this.owner = owner;
      this.kind = kind;
      this.proto = proto;
   }

   @Override
   public Object invoke() {
      // Each call loads the annotations again and copies them into a new ArrayList, so every
      // caller gets a list of its own.
      return new java.util.ArrayList<Object>(owner.context.loadEnumEntryAnnotations(proto));
   }
}
