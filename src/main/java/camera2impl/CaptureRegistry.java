/*
 * Keeps the capture callbacks in a set, which holds no duplicates, and their executors in a
 * separate map. Both collections are raw and mutable.
 */
package camera2impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** CameraX's CameraCaptureCallbackSet: the capture callbacks and the executor of each. */
public final class CaptureRegistry {
    public final Set callbacks = new HashSet();
    public final Map callbackExecutors = new HashMap();
}
