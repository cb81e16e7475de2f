package types;

/** A Kotlin type. */
public interface TypeRef extends typesystem.TypeMarker {
}
