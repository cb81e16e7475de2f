/*
 * A suspending block that reads a whole response body into a string. create copies the captured
 * body into a fresh instance for each run, and invoke starts that instance with Unit.
 */
package remote.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.IOException;

import kotlin.ResultKt;

import okhttp3.ResponseBody;

import results.ResultHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ResponseBodyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResponseBody body;

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ResponseBodyLambda) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public ResponseBodyLambda(ResponseBody responseBody, Continuation continuation) {
        super(2, continuation);
        this.body = responseBody;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResponseBodyLambda(this.body, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before anything is read.
        ResultHelper.throwOnFailure(obj);
        try {
            // string() reads the entire body into memory.
            return this.body.string();
        } catch (IOException e) {
            // Kotlin has no checked exceptions: the IOException goes on as it is.
            ResultHelper.throwOnFailure(ResultKt.createFailure(e));
            // Reached only if throwOnFailure returns instead of throwing.
            return null;
        }
    }
}
