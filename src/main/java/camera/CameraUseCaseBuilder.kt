package camera

import androidx.camera.core.Preview
import androidx.camera.core.impl.MutableConfig

/** CameraX's use-case builder (a Preview.Builder) with its options under the name `options`. */
class CameraUseCaseBuilder(@JvmField val builder: Preview.Builder = Preview.Builder()) {
    val options: MutableConfig get() = builder.mutableConfig
}
