/*
 * Holds a single-entry list of filter names used for price boosts.
 */
package app.galnetix

object PriceBoostFilter {
    val names = listOf("price-boost")
}
