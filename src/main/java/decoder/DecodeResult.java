/*
 * Carries one decoding step's output: the text and nextIndex always, plus an optional leftover
 * digit flagged by hasValue.
 */
package decoder;

/**
 * The text decoded so far and the position after it; value is a digit left over for the next
 * segment when hasValue is set.
 */
public final class DecodeResult {
    public final String text;
    public final int nextIndex;
    public final int value;
    public final boolean hasValue;

    /**
     * Index comes first here, which tells this constructor from the one below; value is 0 and
     * hasValue false, so read value only when hasValue is set.
     */
    public DecodeResult(int nextIndex, String text) {
        this.nextIndex = nextIndex;
        this.text = text;
        this.value = 0;
        this.hasValue = false;
    }

    /**
     * Text comes first, then index and digit; hasValue is set even when the digit is 0.
     */
    public DecodeResult(String text, int nextIndex, int value) {
        this.nextIndex = nextIndex;
        this.text = text;
        this.value = value;
        this.hasValue = true;
    }
}
