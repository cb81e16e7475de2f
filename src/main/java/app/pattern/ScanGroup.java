/*
 * Records a scan position with its index array and two result points, at start and at end, both
 * placed on the row given by middle.
 */
package app.pattern;

import barcode.ResultPoint;

public final class ScanGroup {
    public final int position;
    public final int[] indices;
    public final ResultPoint[] patterns;

    public ScanGroup(int position, int start, int end, int middle, int[] indices) {
        this.position = position;
        this.indices = indices;
        float y = (float) middle;
        this.patterns = new ResultPoint[]{
                new ResultPoint(start, y),
                new ResultPoint(end, y)
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ScanGroup)) return false;
        ScanGroup other = (ScanGroup) obj;
        // Equality and hashing use only position, so two groups at the same position match even
        // when their indices or points differ.
        return this.position == other.position;
    }

    @Override
    public final int hashCode() {
        return this.position;
    }
}
