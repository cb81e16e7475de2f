/*
 * Only one reading mode exists: DEFAULT.
 */
package stream;

/** How a buffered source reads. */
public enum SourceKind {
    DEFAULT
}
