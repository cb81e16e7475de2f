package markers;

/** Kotlin's marker of a read-only collection or iterator type. */
public interface IteratorMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
