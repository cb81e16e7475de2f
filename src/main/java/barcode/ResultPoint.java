/*
 * Copies the coordinates into final fields at construction, so x and y always match the
 * superclass's getX and getY.
 */
package barcode;

/**
 * zxing's ResultPoint with the coordinates also as public fields, as the finder patterns read them.
 */
public class ResultPoint extends com.google.zxing.ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
