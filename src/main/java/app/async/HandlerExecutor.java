/*
 * Runs commands either by posting them to the main looper or on a two-thread pool. The
 * constructor's flag decides both the delegate it builds and the branch that execute takes.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import handlers.LooperHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threading.PoolThreadFactory;

public final class HandlerExecutor implements Executor {

    public static volatile HandlerExecutor instance = null;

    public final Object delegate;
    public final int _flag;

    public HandlerExecutor(int flag) {
        this._flag = flag;

        switch (flag) {
            case 1:
                this.delegate = new LooperHandler(Looper.getMainLooper());
                return;

            case 2:
                // The pool's threads come from PoolThreadFactory, which receives this executor.
                this.delegate = Executors.newFixedThreadPool(2, new PoolThreadFactory(this));
                return;

            default:
                this.delegate = new Handler(Looper.getMainLooper());
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this._flag) {
            case 1:
                ((Handler) this.delegate).post(runnable);
                return;

            // Flag 0, which AsyncDiffer uses by default, throws on a null command before posting
            // it.
            case 0:
                Handler handler = (Handler) this.delegate;
                Intrinsics.checkNotNull(runnable, "command");
                handler.post(runnable);
                return;

            // Flag 2 arrives here, so its commands run on the pool rather than on the main thread.
            default:
                ((ExecutorService) this.delegate).execute(runnable);
                return;
        }
    }
}
