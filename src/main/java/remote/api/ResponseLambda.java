/*
 * A suspending block that runs the captured Retrofit call synchronously and returns its Response.
 * The thread that runs it is blocked for the whole request.
 */
package remote.api;

import java.io.IOException;

import kotlin.ResultKt;

import retrofit2.Call;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import results.ResultHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ResponseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call api;

    public ResponseLambda(Call call, Continuation continuation) {
        super(2, continuation);
        this.api = call;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance gets the same Call object. Retrofit allows a Call to run only once, so
        // a second run throws IllegalStateException.
        return new ResponseLambda(this.api, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResponseLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        try {
            // Network or I/O failures surface as IOException. An HTTP error status still comes
            // back as a normal Response.
            return this.api.execute();
        } catch (IOException e) {
            // Kotlin has no checked exceptions: the IOException goes on as it is.
            ResultHelper.throwOnFailure(ResultKt.createFailure(e));
            // Reached only if throwOnFailure returns instead of throwing.
            return null;
        }
    }
}
