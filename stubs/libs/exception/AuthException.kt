// Stand-in for the error type of the PIN/biometric SDK the app names io.getlime.security.privevik
// (not served here; the code names it exception.AuthException), written from its caller.
package exception

class AuthException(message: String) : Exception(message)
