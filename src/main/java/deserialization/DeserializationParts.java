/*
 * Holds the single class deserializer given at construction. Callers reach deserializeClass
 * through it, passing a class id and its data.
 */
package deserialization;

/** The parts of deserialization that are called here: the class deserializer. */
public final class DeserializationParts {
   public final Deserializer classDeserializer;

   public DeserializationParts(Deserializer classDeserializer) {
      this.classDeserializer = classDeserializer;
   }

   /** Builds a class descriptor from class data; null when it can't. */
   public interface Deserializer {
      model.ClassModel deserializeClass(names.ClassIdentifier classId, ClassData classData);
   }
}
