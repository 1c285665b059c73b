/*
 * Declares an unchecked exception that carries no message and no cause.
 */
package cz.garrimex.sazkabet.user.checkpin

class CheckPinException : RuntimeException()
