package typesystem;

/** A type constructor of the type system. */
public interface ConstructorMarker {
}
