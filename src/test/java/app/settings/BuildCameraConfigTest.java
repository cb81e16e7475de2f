/*
 * SettingsLoader.buildCameraConfig takes a Preview.Builder and returns a result holding a use
 * case. It must reject a builder whose config holds both a target aspect ratio and a target
 * resolution with IllegalArgumentException, and accept one that holds either alone.
 */
package app.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.util.Size;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.ImageOutputConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildCameraConfigTest {
    @Test
    public void resolutionAndAspectRatioCannotBothBeSet() {
        Preview.Builder both = new Preview.Builder();
        // The options are inserted straight into the mutable config, so both can sit in one
        // builder at once.
        both.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, AspectRatio.RATIO_4_3);
        both.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, new Size(640, 480));
        assertThrows(IllegalArgumentException.class, () -> SettingsLoader.buildCameraConfig(both));

        Preview.Builder ratio = new Preview.Builder();
        ratio.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, AspectRatio.RATIO_4_3);
        // One option alone passes, and a use case is built.
        assertNotNull(SettingsLoader.buildCameraConfig(ratio).useCase);

        Preview.Builder resolution = new Preview.Builder();
        resolution.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, new Size(640, 480));
        assertNotNull(SettingsLoader.buildCameraConfig(resolution).useCase);
    }
}
