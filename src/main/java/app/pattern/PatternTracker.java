/*
 * Holds scratch arrays for a one-dimensional barcode reader and provides static helpers. Two
 * helpers nudge a count bucket up or down according to parallel scores. A third checks whether
 * four widths fit a fixed share range and stay within a tenfold spread.
 */
package app.pattern;

import com.google.zxing.oned.OneDReader;

public abstract class PatternTracker extends OneDReader {
    public PatternTracker() {
        bucketHits = new int[4];
        histogram = new int[8];
        lowScores = new float[4];
        highScores = new float[4];
        // Each half array has four entries, half the length of the eight-entry histogram.
        firstHalf = new int[histogram.length / 2];
        secondHalf = new int[histogram.length / 2];
    }

    public final int[] bucketHits;
    public final int[] histogram;
    public final float[] lowScores;
    public final float[] highScores;
    public final int[] firstHalf;
    public final int[] secondHalf;
    private static final float MIN_MODULE_RATIO = 0.7916667f;
    private static final float MAX_MODULE_RATIO = 0.89285713f;

    // Decrements the bucket whose score is the lowest.
    public static void decrementMin(int[] buckets, float[] scores) {
        int minIndex = 0;
        float min = scores[0];
        // The loop runs to buckets.length, so scores must be at least as long. On a tie the
        // earliest index is kept, because only a strictly lower score replaces the minimum.
        for (int i = 1; i < buckets.length; i++) {
            if (scores[i] < min) {
                min = scores[i];
                minIndex = i;
            }
        }
        buckets[minIndex]--;
    }

    // Increments the bucket whose score is the highest.
    public static void incrementMax(int[] buckets, float[] scores) {
        int maxIndex = 0;
        float max = scores[0];
        // As in decrementMin, a tie keeps the earliest index, because only a strictly higher score
        // wins.
        for (int i = 1; i < buckets.length; i++) {
            if (scores[i] > max) {
                max = scores[i];
                maxIndex = i;
            }
        }
        buckets[maxIndex]++;
    }

    // The first two widths must make up the expected share of the total,
    // and no width may be ten times the smallest or more.
    public static boolean hasValidRatio(int[] widths) {
        int myWidths = widths[0] + widths[1];
        int theirWidths = widths[2] + widths[3];
        // Example: widths 10,10,2,2 give 20/24 ≈ 0.833, which is inside the range, while four
        // equal widths give 0.5 and fail. If all four widths are zero the result is NaN, which
        // fails both comparisons and returns false.
        float moduleRatio = (float) myWidths / (myWidths + theirWidths);
        if (!(moduleRatio >= MIN_MODULE_RATIO && moduleRatio <= MAX_MODULE_RATIO)) return false;

        int maxWidths = Integer.MIN_VALUE;
        int minWidths = Integer.MAX_VALUE;
        for (int widthVal : widths) {
            if (widthVal > maxWidths) {
                maxWidths = widthVal;
            }
            if (widthVal < minWidths) {
                minWidths = widthVal;
            }
        }
        // With 10,10,2,2 the largest width, 10, is below 2*10 = 20, so the check passes; a width
        // of 20 against a minimum of 2 would fail.
        return maxWidths < minWidths * 10;
    }
}
