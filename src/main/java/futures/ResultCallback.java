/*
 * Implementers write deliverResult and onFailure, and the default onSuccess forwards each result
 * to deliverResult.
 */
package futures;

import androidx.camera.core.impl.utils.futures.FutureCallback;

/** CameraX's FutureCallback, its onSuccess named deliverResult here. */
public interface ResultCallback extends FutureCallback<Object> {
    void deliverResult(Object result);

    @Override
    default void onSuccess(Object result) {
        deliverResult(result);
    }
}
