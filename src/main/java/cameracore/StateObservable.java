/*
 * Exposes the live data that observers attach to, in place of CameraX's private field; it is null
 * until assigned.
 */
package cameracore;

import androidx.lifecycle.MutableLiveData;

/** CameraX's LiveDataObservable (its live data is private): liveData is the live data observers are added to. */
public class StateObservable {
    public MutableLiveData liveData;
}
