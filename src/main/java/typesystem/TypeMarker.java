package typesystem;

/** A type of the type system, as the signature enhancer sees it. */
public interface TypeMarker extends typemodel.KotlinTypeMarker {
}
