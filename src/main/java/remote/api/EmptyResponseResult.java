/*
 * A result with NO_DATA status, no data and the message "EmptyResponse".
 */
package remote.api;

import status.ApiStatus;

public final class EmptyResponseResult extends ApiResult {
    public EmptyResponseResult() {
        super(ApiStatus.NO_DATA, null, "EmptyResponse");
    }
}
