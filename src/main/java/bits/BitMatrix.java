/*
 * Sends every bit read and write to a zxing BitMatrix of the same size, and keeps width and height
 * readable as plain fields beside it.
 */
package bits;

/**
 * zxing's BitMatrix (final there) with its size as public fields; the bits live in the real one.
 */
public class BitMatrix {
    public final com.google.zxing.common.BitMatrix bits;
    public final int width;
    public final int height;

    public BitMatrix(int width, int height) {
        this.bits = new com.google.zxing.common.BitMatrix(width, height);
        this.width = width;
        this.height = height;
    }

    /**
     * Here x is the column and y the row, the order that zxing's get and set take them in.
     */
    public final boolean get(int x, int y) {
        return bits.get(x, y);
    }

    public final void set(int x, int y) {
        bits.set(x, y);
    }
}
