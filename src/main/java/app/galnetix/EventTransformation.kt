/*
 * Lists the result transformations a selection can request, each with its own query name.
 */
package app.galnetix

enum class EventTransformation { AVAILABILITY, GROUPED_MARKETS, CUSTOM_OUTCOMES_DETAILED }
