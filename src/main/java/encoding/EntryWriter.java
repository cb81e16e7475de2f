package encoding;

/** The writer a value joiner is made with; nothing reads a member of it. */
public interface EntryWriter {
}
