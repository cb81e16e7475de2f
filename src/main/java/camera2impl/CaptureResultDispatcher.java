/*
 * Holds the listeners that capture results are handed to. A HashSet is used, so adding the same
 * listener twice keeps only one copy.
 */
package camera2impl;

import java.util.HashSet;
import java.util.Set;

/** Camera2CameraControlImpl's session callback: hands each capture result to its listeners. */
public final class CaptureResultDispatcher {
    public static int counter;
    public final Set<CaptureResultListener> listeners = new HashSet<>();
}
