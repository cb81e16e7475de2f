/*
 * Names which of the three encodations is active, one value at a time.
 */
package decoder;

/** The encodation the general-purpose field decoder is in. */
public enum Mode {
    NUMERIC,
    ALPHA,
    ISO_IEC_646
}
