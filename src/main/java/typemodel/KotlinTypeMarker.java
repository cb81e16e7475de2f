package typemodel;

/** A type of the type system. */
public interface KotlinTypeMarker {
}
