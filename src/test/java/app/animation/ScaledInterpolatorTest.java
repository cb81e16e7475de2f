/*
 * Checks getScaleFactor at three fractions: 0.4, 0.7 and 1.0 fit 0.4 + 0.6 × fraction, whether the
 * second argument is 3 or 0.
 */
package app.animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScaledInterpolatorTest {
    @Test
    public void mapsTheScaleLinearlyFromFourTenthsToOne() {
        ScaledInterpolator interpolator = new ScaledInterpolator();
        assertEquals(0.4f, interpolator.getScaleFactor(0f, 3f), 1e-6f);
        assertEquals(0.7f, interpolator.getScaleFactor(0.5f, 3f), 1e-6f);
        assertEquals(1.0f, interpolator.getScaleFactor(1f, 0f), 1e-6f);
    }
}
