/*
 * Each class or member carries one of these four override rules.
 */
package descriptors;

/** Whether a class or member may be overridden (kotlin-reflect). */
public enum Modality {
    FINAL, SEALED, OPEN, ABSTRACT
}
