package w9;

/** The parsing state of zxing's RSS-expanded decoder (CurrentParsingState.State). */
public enum h_2 {
    NUMERIC
}
