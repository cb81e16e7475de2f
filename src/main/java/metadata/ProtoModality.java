/*
 * Four constants in a fixed order; any code that relies on their ordinals depends on this order.
 */
package metadata;

/** The modality as written in Kotlin metadata (kotlin-reflect's ProtoBuf.Modality). */
public enum ProtoModality {
    FINAL, OPEN, ABSTRACT, SEALED
}
