/*
 * A result with ERROR status and no data. It requires a non-null message and fails on a null one.
 */
package remote.api;

import kotlin.jvm.internal.Intrinsics;

import status.ApiStatus;

public final class ErrorResult extends ApiResult {
    public ErrorResult(String str) {
        super(ApiStatus.ERROR, null, str);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
