package cz.garrimex.lansaro.model.response

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

/**
 * The error fields every SSO response carries; an error code above zero marks a failed call.
 */
interface ErrorResponse {
    val errorCode: Int?
    val errorMessage: String?
    val errorAdditionalInfo: ErrorAdditionalInfo?
}
