package typesystem;

/** A type parameter of the type system. */
public interface ParameterMarker {
}
