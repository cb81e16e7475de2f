package indicator;

/**
 * Stands in for SmoothRefreshLayout's indicator (IIndicator and IIndicatorSetter, one object there
 * too; the library is not served): the header's offset and how it moves.
 */
public final class IndicatorSetter {
    public static final int MOVING_NONE = 0;
    public static final int MOVING_HEADER = 1;
    public static final int MOVING_FOOTER = 2;

    /** How far the header is pulled out, in pixels (0 = closed). */
    public int currentPos;
    public int movingStatus = MOVING_NONE;

    public int widthScale;
    public int heightScale;
    public float primaryWidthRatio;
    public float secondaryWidthRatio;
    public float primaryHeightRatio;
    public float secondaryHeightRatio;
    public int primaryWidthOffset;
    public int secondaryWidthOffset;
    public int primaryHeightOffset;
    public int secondaryHeightOffset;

    public boolean isAtPosition(int position) {
        return currentPos == position;
    }
}
