package sequences;

/** Kotlin's Sequence. */
public interface ValueSequence extends kotlin.sequences.Sequence<Object> {
}
