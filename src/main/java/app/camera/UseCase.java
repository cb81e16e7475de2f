/*
 * Four camera use cases that a config factory builds configs for.
 */
package app.camera;

public enum UseCase {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE;
}
