package concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A CallbackToFutureAdapter.Completer (a final class) under this name. */
public class ResultSink {
    public final CallbackToFutureAdapter.Completer completer;

    public ResultSink(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    public boolean complete(Object value) {
        return this.completer.set(value);
    }
}
