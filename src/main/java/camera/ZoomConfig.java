package camera;

import androidx.camera.core.ZoomState;

/** CameraX's ZoomState under this name: the zoom a zoom request asks for. */
public interface ZoomConfig extends ZoomState {
}
