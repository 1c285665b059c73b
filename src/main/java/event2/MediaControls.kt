/*
 * Holds an EventMedia privately and exposes only its media type, which is read once at
 * construction. It also carries an activation flag and a shape that can be changed later and
 * defaults to MIDDLE.
 */
package event2

import cz.garrimex.sazkabet.velderio.events.detail.model.EventMedia
import cz.garrimex.sazkabet.velderio.events.detail.model.MediaType

data class MediaControls(
	private val eventMedia: EventMedia,
	val isActivated: Boolean,
	var shapeAppearance: ShapeAppearance = ShapeAppearance.MIDDLE
) {
    val mediaType: MediaType = eventMedia.mediaType
}
