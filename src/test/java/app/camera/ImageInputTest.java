/*
 * Checks that INPUT_FORMAT_OPTION wraps an option with the CameraX input-format id, int as its
 * value class, and a null token.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ImageInputTest {
    @Test
    public void inputFormatOptionIsAnIntUnderItsKey() {
        assertEquals("camerax.core.imageInput.inputFormat", ImageInput.INPUT_FORMAT_OPTION.option.getId());
        assertEquals(int.class, ImageInput.INPUT_FORMAT_OPTION.option.getValueClass());
        assertNull(ImageInput.INPUT_FORMAT_OPTION.option.getToken());
    }
}
