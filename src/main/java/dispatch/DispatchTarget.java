package dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * CallbackToFutureAdapter.Resolver under this name: dispatch is attachCompleter, given the
 * completer as a DispatchRequest, and returns the future's debug tag.
 */
public interface DispatchTarget extends CallbackToFutureAdapter.Resolver<Object> {
    String dispatch(DispatchRequest request);

    @Override
    default Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        return dispatch(new DispatchRequest(completer));
    }
}
