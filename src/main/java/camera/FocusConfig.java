/*
 * Carries one CameraX FocusMeteringAction for a focus request; the action is fixed at
 * construction.
 */
package camera;

import androidx.camera.core.FocusMeteringAction;

/** CameraX's FocusMeteringAction (a final class), the action a focus request carries. */
public final class FocusConfig {
    public final FocusMeteringAction action;

    public FocusConfig(FocusMeteringAction action) {
        this.action = action;
    }
}
