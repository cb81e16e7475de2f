package encoding;

/** What an IntEntryVisitor is told about the entry of a value; nothing reads a member of it. */
public interface EntryInfo {
}
