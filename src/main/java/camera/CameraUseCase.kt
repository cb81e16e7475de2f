/*
 * Builds a Preview use case once, from the given config, through Preview.Builder.fromConfig, and
 * keeps it in useCase.
 */
package camera

import androidx.camera.core.Preview
import androidx.camera.core.impl.PreviewConfig

/** The CameraX use case built from a config (Preview's constructor is not public: its builder builds it). */
class CameraUseCase(config: PreviewConfig) {
    @JvmField
    val useCase: Preview = Preview.Builder.fromConfig(config).build()
}
