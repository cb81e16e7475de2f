/*
 * Keeps entry protos in a map keyed by entry name, so a lookup by Identifier finds one. The member
 * names stay lazy behind a LazyValueRef.
 */
package enumdata;

import java.util.Map;

/** A deserialized enum's entries: their metadata by name, and the names of the enum's members. */
public final class EnumEntries {
   public final Map<names.Identifier, protos.EnumEntryProto> protosByName;
   public final storage.LazyValueRef names;

   public EnumEntries(Map<names.Identifier, protos.EnumEntryProto> protosByName, storage.LazyValueRef names) {
      this.protosByName = protosByName;
      this.names = names;
   }
}
