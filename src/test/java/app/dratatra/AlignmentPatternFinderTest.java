/*
 * Checks AlignmentPatternFinder on synthetic bit matrices in four ways: the module-ratio test on
 * run lengths, confirming a centre only on its second sighting, rejecting a run that does not
 * close vertically, and the ordering FinderPatternComparator gives. Each finder covers the whole
 * 40x40 image with an expected module size of 4, so 4-pixel runs are on size.
 */
package app.dratatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import matrix.BitMatrix;

import org.junit.Test;

public class AlignmentPatternFinderTest {

    /** A 5x5-module alignment pattern of 4-pixel modules, drawn at (10, 10): its centre is (20, 20). */
    private static BitMatrix alignmentPattern() {
        BitMatrix image = new BitMatrix(40, 40);
        for (int y = 10; y < 30; y++) {
            for (int x = 10; x < 30; x++) {
                // Modules 0..4 across: black ring, white ring, black centre.
                if (Math.max(Math.abs((x - 10) / 4 - 2), Math.abs((y - 10) / 4 - 2)) != 1) {
                    image.set(x, y);
                }
            }
        }
        return image;
    }

    @Test
    public void moduleRatioAcceptsEvenRunsAndRejectsSkewedOnes() {
        AlignmentPatternFinder finder = new AlignmentPatternFinder(new BitMatrix(40, 40), 0, 0, 40, 40, 4f);
        assertTrue(finder.hasModuleRatio(new int[]{4, 4, 4}));
        // A middle run twice as long as the others breaks the even 1:1:1 ratio.
        assertFalse(finder.hasModuleRatio(new int[]{4, 8, 4}));
    }

    @Test
    public void secondSightingConfirmsTheCentre() {
        AlignmentPatternFinder finder = new AlignmentPatternFinder(alignmentPattern(), 0, 0, 40, 40, 4f);
        // Row 20 reads white 14..17, black 18..21, white 22..25: the run ends at x = 26.
        assertNull(finder.handlePossibleCenter(20, 26, new int[]{4, 4, 4}));
        AlignmentPattern confirmed = finder.handlePossibleCenter(21, 26, new int[]{4, 4, 4});
        assertEquals(20f, confirmed.x, 0f);
        assertEquals(20f, confirmed.y, 0f);
        assertEquals(4f, confirmed.estimatedModuleSize, 0f);
    }

    @Test
    public void runThatDoesNotCloseVerticallyIsRejected() {
        // A 4-pixel-wide bar running the full height fits horizontally, but vertically it has no
        // white above or below. The candidate is therefore dropped without ever being stored.
        BitMatrix image = new BitMatrix(40, 40);
        for (int y = 0; y < 40; y++) {
            for (int x = 18; x < 22; x++) {
                image.set(x, y);
            }
        }
        AlignmentPatternFinder finder = new AlignmentPatternFinder(image, 0, 0, 40, 40, 4f);
        assertNull(finder.handlePossibleCenter(20, 26, new int[]{4, 4, 4}));
        assertTrue(finder.possibleCenters.isEmpty());
    }

    @Test
    public void comparatorSortsByCountThenSizeOrFurthestFromAverage() {
        FinderPattern a = new FinderPattern(0, 0, 4.1f, 2);
        FinderPattern b = new FinderPattern(0, 0, 3.5f, 2);
        FinderPattern c = new FinderPattern(0, 0, 6f, 3);
        List<FinderPattern> patterns = new ArrayList<>(Arrays.asList(b, a, c));
        // Mode 0 puts the higher count first, then the size nearer the average of 4: c (count 3),
        // then a (0.1 away), then b (0.5 away). Mode 1 keeps count first but puts the size further
        // from the average first, giving c, b, a.
        patterns.sort(new FinderPatternComparator(4f, 0));
        assertEquals(Arrays.asList(c, a, b), patterns);
        patterns.sort(new FinderPatternComparator(4f, 1));
        assertEquals(Arrays.asList(c, b, a), patterns);
    }
}
