/*
 * A suspending block that turns a failed HTTP response into an ErrorResult with the best message
 * it can find. It tries the error body text first, then the raw response's status message, then a
 * fixed text. create copies the captured response into a fresh instance for each run, and invoke
 * starts that instance with Unit.
 */
package remote.api;

import java.io.IOException;

import kotlin.ResultKt;

import retrofit2.Response;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import results.ResultHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ErrorMessageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;

    public ErrorMessageLambda(Response response2, Continuation continuation) {
        super(2, continuation);
        this.response = response2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorMessageLambda(this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorMessageLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before the body is read.
        ResultHelper.throwOnFailure(obj);
        String string;
        try {
            string = this.response.errorBody() != null ? this.response.errorBody().string() : null;
        } catch (IOException e) {
            // Kotlin has no checked exceptions: the IOException goes on as it is.
            ResultHelper.throwOnFailure(ResultKt.createFailure(e));
            return null;
        }
        // An absent or empty body falls back to the HTTP reason phrase, for example "Not Found"
        // for a 404 that has no body.
        if (string == null || string.length() == 0) {
            string = this.response.raw().message();
        }
        // This keeps the message non-null, which the ErrorResult constructor checks.
        if (string == null) {
            string = "unknown error";
        }
        return new ErrorResult(string);
    }
}
