package app.barcode;

/** The same point as {@link barcode.ResultPoint}, under the name ScanGroup imports. */
public class ResultPoint extends barcode.ResultPoint {
    public ResultPoint(float x, float y) { super(x, y); }
}
