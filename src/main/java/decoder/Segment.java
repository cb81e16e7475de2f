/*
 * Holds one digit pair from a numeric field, checked when it is built.
 */
package decoder;

import com.google.zxing.FormatException;

/** A decoded pair of digits, 10 standing for the end mark, and the position after it. */
public final class Segment {
    public final int nextIndex;
    public final int first;
    public final int second;

    public Segment(int nextIndex, int first, int second) throws FormatException {
        // Both digits must lie in 0..10, so (5, 10) passes, while 11 or -1 throws ZXing's
        // FormatException before any field is set.
        if (first < 0 || first > 10 || second < 0 || second > 10) {
            throw FormatException.getFormatInstance();
        }
        this.nextIndex = nextIndex;
        this.first = first;
        this.second = second;
    }
}
