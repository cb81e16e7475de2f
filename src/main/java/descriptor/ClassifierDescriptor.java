package descriptor;

/** A class or type parameter descriptor. */
public interface ClassifierDescriptor {
}
