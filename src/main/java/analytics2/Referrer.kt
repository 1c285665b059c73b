/*
 * An immutable pair of a referrer value and its source.
 */
package analytics2

data class Referrer(
    val referrer: String,
    val source: String
)
