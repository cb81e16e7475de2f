package cameracore;

/** CameraX's LiveDataObservable (its live data is private): y_3 is the live data observers are added to. */
public class StateObservable {
    public Object y_3;
}
