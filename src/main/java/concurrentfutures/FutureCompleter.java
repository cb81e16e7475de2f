package concurrentfutures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A CallbackToFutureAdapter.Completer (a final class) under this name. */
public final class FutureCompleter {
    public final CallbackToFutureAdapter.Completer completer;

    public FutureCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }
}
