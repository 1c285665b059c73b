package errors

import lansaro.model.ErrorCode
import lansaro.model.LoginErrorException

/**
 * Which login errors from the background session calls (keep-alive, balance refresh) the user is
 * told about. A missing session only means the user was logged out meanwhile, so it is not shown.
 */
object ErrorFilter {
    fun shouldReport(exception: LoginErrorException): Boolean =
        exception.errorCode != ErrorCode.NO_SESSION
}
