package cameraconfig

/** CameraX's use-case config (of a Preview) over an options bundle. */
typealias UseCaseConfig = androidx.camera.core.impl.PreviewConfig
