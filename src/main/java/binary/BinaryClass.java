package binary;

/** A compiled Kotlin class. */
public interface BinaryClass {
}
