package deserialization;

/** A class read from Kotlin metadata. */
public interface DeserializedClassDescriptor {
}
