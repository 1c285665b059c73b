/*
 * Holds the URI scheme and authority that composed widget URLs start with.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar

data class SportRadarConfiguration(
    val scheme: String,
    val authority: String,
)
