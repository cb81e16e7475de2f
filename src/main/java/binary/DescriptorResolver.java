/*
 * Gives the class data read from a compiled class, together with the deserialization parts that
 * are used with that data.
 */
package binary;

/** Reads the class data of a compiled class and holds the deserialization parts. */
public interface DescriptorResolver {
   deserialization.ClassData readClassData(BinaryClass binaryClass);

   deserialization.DeserializationParts components();
}
