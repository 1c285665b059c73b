/*
 * Wraps a server ErrorResponse as an exception carrying its message, mapped ErrorCode and
 * additional info, plus the remaining attempt count only when the response is a LoginResponse.
 */
package lansaro.model

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import cz.garrimex.lansaro.model.response.login.LoginResponse

class LoginErrorException(
    errorResponse: ErrorResponse
) : IllegalStateException(
    errorResponse.errorMessage
) {
    private var code: Int = ErrorCode.GENERAL_ERROR.code
    var errorCode: ErrorCode = ErrorCode.GENERAL_ERROR
        private set
    var additionalInfo: ErrorAdditionalInfo? = null
        private set
    var remainingAttempts: Int? = null
        private set

    init {
        // Set before mapping, because fromCode reads it; when the server sends no code, errorCode
        // stays GENERAL_ERROR.
        additionalInfo = errorResponse.errorAdditionalInfo
        errorResponse.errorCode?.toInt()?.let {
            code = it
            errorCode = ErrorCode.fromCode(code, additionalInfo)
        }
        if (errorResponse is LoginResponse) {
            remainingAttempts = errorResponse.remainingAttempts
        }
    }
}
