/*
 * Stream media identified only by an event id, with mediaType defaulting to STREAM.
 */
package cz.garrimex.sazkabet.velderio.events.detail.model

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Stream(
    val eventId: String,
    override val mediaType: MediaType = MediaType.STREAM
) : EventMedia
