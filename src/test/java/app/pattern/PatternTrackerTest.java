/*
 * Checks two static helpers of PatternTracker on four-element arrays. One decides whether four
 * widths fit a finder ratio. The other moves one bucket down where the score is lowest and one up
 * where it is highest.
 */
package app.pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PatternTrackerTest {

    @Test
    public void finderRatioHoldsOnlyInItsRange() {
        // The first pair is 10 of the total 12, and the widest (5) is five times the narrowest
        // (1), so this passes.
        assertTrue(PatternTracker.hasValidRatio(new int[]{5, 5, 1, 1}));
        // The first pair is only half the total.
        assertFalse(PatternTracker.hasValidRatio(new int[]{3, 3, 3, 3}));
        // In range, but the widest is ten times the narrowest.
        assertFalse(PatternTracker.hasValidRatio(new int[]{10, 10, 1, 3}));
    }

    @Test
    public void bucketsMoveWhereTheScoreIsLowestOrHighest() {
        int[] buckets = {3, 3, 3, 3};
        float[] scores = {0.2f, -0.4f, 0.5f, 0.1f};
        // The minimum score is -0.4 at index 1 and the maximum is 0.5 at index 2. Because the two
        // indices differ, calling decrement before increment gives the same buckets as the reverse
        // order.
        PatternTracker.decrementMin(buckets, scores);
        PatternTracker.incrementMax(buckets, scores);
        assertArrayEquals(new int[]{3, 2, 4, 3}, buckets);
    }
}
