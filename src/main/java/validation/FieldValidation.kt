package validation

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

/**
 * The login field takes the player's login name or e-mail: no spaces, and an e-mail address when it
 * holds an at sign.
 */
fun isEmailValid(input: CharSequence): Boolean =
    input.isNotBlank() && input.none { it.isWhitespace() } && (!input.contains('@') || EMAIL.matches(input))

/** A password is valid from the given length on. */
fun isPasswordValid(password: CharSequence, minLength: Int): Boolean = password.length >= minLength
