package stream;

/** Where buffered bytes are read from. */
public interface Source {
}
