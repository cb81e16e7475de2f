/*
 * Six kinds, UNKNOWN first; BinaryClassFile.Header records one of them.
 */
package headers;

/** The kind of a compiled Kotlin class's metadata header. */
public enum HeaderKind {
   UNKNOWN, CLASS, FILE_FACADE, SYNTHETIC_CLASS, MULTIFILE_CLASS, MULTIFILE_CLASS_PART
}
