/*
 * Match-tracker media wrapping a SportRadarPayload, with mediaType defaulting to MATCH_TRACKER so
 * callers normally omit it.
 */
package cz.garrimex.sazkabet.velderio.events.detail.model

import androidx.annotation.Keep

import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model.SportRadarPayload

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MatchTracker(
    val sportRadarPayload: SportRadarPayload,
    override val mediaType: MediaType = MediaType.MATCH_TRACKER
) : EventMedia
