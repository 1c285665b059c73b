/*
 * Maps each transformation to its camelCase query name, and because the receiver is non-null the
 * result is never null.
 */
package app.galnetix

fun EventTransformation.toQueryValue(): String = when (this) {
    EventTransformation.AVAILABILITY -> "availability"
    EventTransformation.GROUPED_MARKETS -> "groupedMarkets"
    EventTransformation.CUSTOM_OUTCOMES_DETAILED -> "customOutcomesDetailed"
}
