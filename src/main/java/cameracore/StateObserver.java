/*
 * Receives camera state changes and hands each one to the executor as a TaskRunnable of kind 11,
 * which holds this observer and the new value.
 */
package cameracore;

import androidx.lifecycle.Observer;

import app.db.TaskRunnable;

import camera2impl.StreamStateMonitor;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** LiveDataObservable's observer adapter: hands each camera state to the stream monitor on its executor while active. */
public final class StateObserver implements Observer<StateValue> {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final StreamStateMonitor monitor;
    private final Executor executor;

    public StateObserver(StreamStateMonitor monitor, Executor executor) {
        this.monitor = monitor;
        this.executor = executor;
    }

    @Override
    public void onChanged(StateValue value) {
        // Nothing runs on the calling thread. The value is captured in the task, so a later change
        // does not alter what that task sees.
        executor.execute(new TaskRunnable(this, 11, value));
    }
}
