package cameracore;

/** CameraInternal.State, the states a camera moves through. */
public enum CameraLifecycleState {
    PENDING_OPEN,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED,
    RELEASING,
    RELEASED
}
