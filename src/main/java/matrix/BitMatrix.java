/*
 * A subclass of bits.BitMatrix that also copies the constructor's width and height into the public
 * fields x and y.
 */
package matrix;

/**
 * The same matrix as {@link bits.BitMatrix}; BullseyeDetector reads its width as x and its height as y.
 */
public class BitMatrix extends bits.BitMatrix {
    public final int x;
    public final int y;

    public BitMatrix(int width, int height) {
        super(width, height);
        this.x = width;
        this.y = height;
    }
}
