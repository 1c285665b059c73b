/*
 * Pairs an outright event with its expanded flag and a set of expanded grid strings.
 */
package app.outright

data class OutrightEventItem(
    val outrightEvent: OutrightEvent,
    val eventExpanded: Boolean,
    val gridsExpanded: Set<String>
)
