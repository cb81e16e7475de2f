/*
 * Waits for a capture result whose tag carries at least a given session update id. It does this by
 * adding a listener to the control's session callback.
 */
package camera2impl;

import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Completes once a capture result carries the session update id or a later one. */
public final class RequestIdResolver implements CallbackToFutureAdapter.Resolver {
    public static final String TAG_KEY = "CameraControlSessionUpdateId";
    private final CameraControlImpl control;
    private final long requestId;

    public RequestIdResolver(CameraControlImpl control, long requestId) {
        this.control = control;
        this.requestId = requestId;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The listener completes the future with null and returns true for the first result whose
        // request tag is a TagBundle holding a Long under TAG_KEY that is at least requestId. For
        // example, with requestId 5, a tag of 4 returns false, while a tag of 5 or 7 completes the
        // future.
        control.sessionCallback.listeners.add(result -> {
            Object tag = result.getRequest().getTag();
            if (tag instanceof TagBundle && ((TagBundle) tag).getTag(TAG_KEY) instanceof Long
                    && (Long) ((TagBundle) tag).getTag(TAG_KEY) >= requestId) {
                completer.set(null);
                return true;
            }
            return false;
        });
        // This string only labels the future in its toString, for debugging.
        return "waitForSessionUpdateId:" + requestId;
    }
}
