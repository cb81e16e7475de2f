package geometry;

/** The same point as {@link barcode.ResultPoint}, under the name BullseyeDetector imports. */
public class ResultPoint extends barcode.ResultPoint {
    public ResultPoint(float x, float y) { super(x, y); }
}
