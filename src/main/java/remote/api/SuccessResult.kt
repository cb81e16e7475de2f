package remote.api

import status.ErrorType

/** A parsed response. */
class SuccessResult(data: Any) : ApiResult(ErrorType.SUCCESS, data, "")
