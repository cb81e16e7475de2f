package app.async;

import androidx.recyclerview.widget.o_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Holds an optional main-thread executor plus static fields shared by all instances.
 */
public final class DifferConfig {

    public Executor mainThreadExecutor;
    public static ExecutorService sDiffExecutor = null;
    public static final Object sExecutorLock = new Object();

    public DifferConfig(o_2 itemCallback) {

    }
}
