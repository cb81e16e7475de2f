package descriptors;

/** A type parameter of a class or callable (kotlin-reflect). */
public interface TypeParameterDescriptor {
}
