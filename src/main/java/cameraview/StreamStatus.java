/*
 * The two stream states that the monitor posts.
 */
package cameraview;

/** PreviewView.StreamState. */
public enum StreamStatus {
    IDLE,
    STREAMING
}
