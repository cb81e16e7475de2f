package remote.api

import status.ApiStatus

/** A parsed response. */
class SuccessResult(data: Any) : ApiResult(ApiStatus.SUCCESS, data, "")
