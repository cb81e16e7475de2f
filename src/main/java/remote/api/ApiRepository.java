/*
 * Turns ApiService calls into suspending fetches. Each method calls Trace.init, builds a call on
 * the service and hands it, with the caller's continuation, to an awaiting helper. The page and
 * thread fetches first read the thumbnail base URL from AppDataStore and map the response through
 * their own mapper.
 */
package remote.api;



import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import store.AppDataStore;

import kotlin.text.StringsKt;

import tracing.Trace;

public final class ApiRepository {

    public final ApiService service;

    public ApiRepository(ApiService apiService) {
        this.service = apiService;
    }

    /**
     * The result follows the Kotlin suspend convention: either the suspension marker or the
     * awaited value.
     */
    public final Object fetchCached(String cdnHost, String path, Continuation continuation) {
        Trace.init();
        return CallAdapter.Companion.await(
                service.getCached(cdnHost, path),
                continuation);
    }

    /**
     * Static, so the repository is passed in explicitly. The base URL is read again on every call.
     */
    public static Object fetchPage(ApiRepository apiRepository, String str, int i, Continuation continuation) {
        String thumbBaseUrl = AppDataStore.getDataStore().getThumbBaseUrl();
        Trace.init();
        return ApiResult.Companion.awaitResponse(
                apiRepository.service.getPage(
                        str, i, thumbBaseUrl),
                new ResponseMapper(),
                continuation);
    }

    public static Object fetchThreadPage(ApiRepository apiRepository, String str, int i, Continuation continuation) {
        String thumbBaseUrl = AppDataStore.getDataStore().getThumbBaseUrl();
        Trace.init();
        // An id that contains "-" is fetched by reply, using the text after the first "-". For
        // example, "12-345" requests reply "345".
        return ApiResult.Companion.awaitResponse(
                !StringsKt.contains(str, "-", false) ?
                        apiRepository.service.getThread(str, i, thumbBaseUrl) :
                        apiRepository.service.getThreadByReply(StringsKt.substringAfter(str, "-", str), i, thumbBaseUrl),
                new ThreadPageMapper(),
                continuation);
    }
}
