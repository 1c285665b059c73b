/*
 * Exception carrying bet error codes; its message is the list's string form.
 */
package app.errors

import betting.BetErrorCode

class ErrorIdsException(val errorIds: List<BetErrorCode>) : Exception(errorIds.toString())
