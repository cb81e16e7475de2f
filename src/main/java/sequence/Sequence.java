package sequence;

/** A lazily evaluated sequence. */
public interface Sequence {
}
