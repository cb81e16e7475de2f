/*
 * Callers pass each int together with the EntryInfo of its entry.
 */
package encoding;

/** Takes the int values of entries one by one. */
public interface IntEntryVisitor {
    void appendValue(int value, EntryInfo info);
}
