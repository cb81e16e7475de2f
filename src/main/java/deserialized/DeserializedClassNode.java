/*
 * Holds the context given at construction. Through that context the class reaches its storage
 * manager and loads each enum entry's annotations from the entry's proto.
 */
package deserialized;

/** A class read from Kotlin metadata, with its deserialization context. */
public class DeserializedClassNode implements deserialization.DeserializedClassDescriptor {
   public final Context context;

   public DeserializedClassNode(Context context) {
      this.context = context;
   }

   /** Where the class's lazy parts are stored, and how its enum entries' annotations are loaded. */
   public interface Context {
      storage.StorageManager storage();

      java.util.List<?> loadEnumEntryAnnotations(protos.EnumEntryProto proto);
   }
}
