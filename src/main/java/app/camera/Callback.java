package app.camera;

import com.google.android.gms.internal.measurement.r1_2;
import events.UpdateEvent;

/**
 * Every hook does nothing by default; subclasses override only what they need.
 */
public abstract class Callback {
    public void onStart() {
    }

    public void onEvent(r1_2 event) {
    }

    public void onUpdate(UpdateEvent update) {
    }
}
