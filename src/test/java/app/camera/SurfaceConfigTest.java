/*
 * Checks SurfaceConfig's value semantics and its guard against a missing type or size.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SurfaceConfigTest {
    // Types and sizes are CameraX's constants numbered from 1: type 2 is YUV, size 4 is PREVIEW.
    @Test
    public void comparesByTypeAndSizeAndPrintsTheirNames() {
        SurfaceConfig config = new SurfaceConfig(2, 4);
        assertEquals(new SurfaceConfig(2, 4), config);
        assertEquals(new SurfaceConfig(2, 4).hashCode(), config.hashCode());
        // Changing either the type or the size alone is enough to break equality.
        assertNotEquals(new SurfaceConfig(3, 4), config);
        assertNotEquals(new SurfaceConfig(2, 1), config);
        // toString maps the numbers back to constant names, so 2 prints as YUV and 4 as PREVIEW.
        assertEquals("SurfaceConfig{configType=YUV, configSize=PREVIEW}", config.toString());
    }

    @Test
    public void refusesAMissingTypeOrSize() {
        // Zero counts as missing and throws NullPointerException naming the field: the type is
        // checked in this try and the size in the next.
        try {
            new SurfaceConfig(0, 1);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Null configType", e.getMessage());
        }
        try {
            new SurfaceConfig(1, 0);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Null configSize", e.getMessage());
        }
    }
}
