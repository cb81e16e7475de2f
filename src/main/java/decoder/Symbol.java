/*
 * Pairs one decoded char with the index where reading resumes.
 */
package decoder;

/** One decoded character and the position after it. */
public final class Symbol {
    public final char value;
    public final int nextIndex;

    public Symbol(char value, int nextIndex) {
        this.value = value;
        this.nextIndex = nextIndex;
    }
}
