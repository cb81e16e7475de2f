package cameraconfig

import android.util.Size
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageOutputConfig

/** CameraX's image output options under the names SettingsLoader uses. */
object OutputConfigOptions {
    @JvmField
    val TARGET_ASPECT_RATIO: Config.Option<Int> = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO

    @JvmField
    val TARGET_RESOLUTION: Config.Option<Size> = ImageOutputConfig.OPTION_TARGET_RESOLUTION
}
