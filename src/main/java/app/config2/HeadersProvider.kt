/*
 * Supplies a map of HTTP header names to values for outgoing requests.
 */
package app.config2

interface HeadersProvider {
    fun invoke(): Map<String, String>
}
