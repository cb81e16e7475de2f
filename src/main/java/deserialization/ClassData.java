package deserialization;

/** The metadata of a compiled class, read for deserializing. */
public interface ClassData {
}
