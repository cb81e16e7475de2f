package cameraconfig

/** CameraX's immutable options bundle. */
typealias ConfigOptions = androidx.camera.core.impl.OptionsBundle
