/*
 * Checks that BullseyeDetector reports the exact corners of one filled square in a BitMatrix, and
 * that it refuses an image with no set bits.
 */
package barcode.finder;

import static org.junit.Assert.assertEquals;

import com.google.zxing.NotFoundException;

import barcode.ResultPoint;
import matrix.BitMatrix;

import org.junit.Test;

public class BullseyeDetectorTest {

    @Test
    public void findsTheCornersOfABlackSquare() throws NotFoundException {
        BitMatrix image = new BitMatrix(40, 40);
        for (int y = 12; y < 28; y++) {
            for (int x = 12; x < 28; x++) {
                image.set(x, y);
            }
        }
        // The square covers columns and rows 12 to 27 of a 40 by 40 matrix. Coordinates are
        // compared with a delta of 0, so any change in rounding fails.
        ResultPoint[] corners = new BullseyeDetector(image).detectCorners();
        // Top-left, bottom-left, top-right, bottom-right, each one pixel inside the square 12..27.
        float[][] expected = {{13, 13}, {13, 26}, {26, 13}, {26, 26}};
        assertEquals(4, corners.length);
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], corners[i].x, 0f);
            assertEquals(expected[i][1], corners[i].y, 0f);
        }
    }

    @Test(expected = NotFoundException.class)
    public void emptyImageHasNoRegion() throws NotFoundException {
        // With no bit set there is no region, so detectCorners must throw NotFoundException rather
        // than return corners.
        new BullseyeDetector(new BitMatrix(40, 40)).detectCorners();
    }
}
