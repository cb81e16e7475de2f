package descriptor;

/** A class or type alias that declares type parameters. */
public interface ClassifierDescriptor {
}
