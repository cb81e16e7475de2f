package classifiers;

/** A class (kotlin-reflect). */
public interface ClassDescriptor {
}
