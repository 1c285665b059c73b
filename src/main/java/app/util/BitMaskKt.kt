/*
 * Reports whether every bit set in toCheck is also set; zero always passes.
 */
package app.util

fun Long.hasFlags(toCheck: Long): Boolean {
    return this and toCheck == toCheck
}
