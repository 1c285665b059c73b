/*
 * Helpers that always throw an argument or state exception with the given message.
 */
package checks

fun checkArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun failArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun checkState(message: String) {
    throw IllegalStateException(message)
}
