package dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import concurrent.ResultSink;

/** The CallbackToFutureAdapter.Completer a DispatchTarget is handed (concurrent.ResultSink). */
public class DispatchRequest extends ResultSink {
    public DispatchRequest(CallbackToFutureAdapter.Completer completer) {
        super(completer);
    }
}
