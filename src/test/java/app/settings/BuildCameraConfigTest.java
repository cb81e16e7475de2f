package app.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.util.Size;
import androidx.camera.core.AspectRatio;
import camera.CameraUseCaseBuilder;
import cameraconfig.OutputConfigOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildCameraConfigTest {
    @Test
    public void resolutionAndAspectRatioCannotBothBeSet() {
        CameraUseCaseBuilder both = new CameraUseCaseBuilder();
        both.getOptions().insertOption(OutputConfigOptions.TARGET_ASPECT_RATIO, AspectRatio.RATIO_4_3);
        both.getOptions().insertOption(OutputConfigOptions.TARGET_RESOLUTION, new Size(640, 480));
        assertThrows(IllegalArgumentException.class, () -> SettingsLoader.buildCameraConfig(both));

        CameraUseCaseBuilder ratio = new CameraUseCaseBuilder();
        ratio.getOptions().insertOption(OutputConfigOptions.TARGET_ASPECT_RATIO, AspectRatio.RATIO_4_3);
        assertNotNull(SettingsLoader.buildCameraConfig(ratio).useCase);

        CameraUseCaseBuilder resolution = new CameraUseCaseBuilder();
        resolution.getOptions().insertOption(OutputConfigOptions.TARGET_RESOLUTION, new Size(640, 480));
        assertNotNull(SettingsLoader.buildCameraConfig(resolution).useCase);
    }
}
