package remote.api;

import intrinsics.FeatureFlags;

import status.ErrorType;

public final class ErrorResult extends ApiResult {
    public ErrorResult(String str) {
        // The type is always ERROR with a null payload, and the message must not be null.
        super(ErrorType.ERROR, null, str);
        FeatureFlags.checkNotNullParameter(str, "message");
    }
}
