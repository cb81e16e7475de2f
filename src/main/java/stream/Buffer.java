package stream;

/** The bytes read ahead from a source. */
public final class Buffer {
}
