/*
 * Continuation state for the suspending SettingsLoader.requestSettings. It stores the value it was
 * resumed with and calls that method again, passing itself.
 */
package remote.api;

import app.settings.SettingsLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {

    public JsonResponseParser parser;
    public Object result;
    public int label;
    public final SettingsLoader service;

    public FetchContinuation(SettingsLoader settingsLoader, Continuation continuation) {
        super(continuation);
        this.service = settingsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so that the resumed method knows it is continuing an earlier call
        // rather than starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.service.requestSettings(null, null, this);
    }
}
