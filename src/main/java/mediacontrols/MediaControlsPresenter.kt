/*
 * Maps one MediaControls value to its view resources: the background by where the control sits in
 * its group, and the icon and label text by media type. No when has an else branch, so a new
 * ShapeAppearance or MediaType value fails to compile until it is mapped here.
 */
package mediacontrols

import android.content.Context
import cz.garrimex.sazkabet.velderio.events.detail.model.MediaType
import event2.MediaControls
import event2.ShapeAppearance
import resources.ColorIds
import resources.EventTypes

class MediaControlsPresenter(private val mediaControls: MediaControls) {

    fun getBackgroundRes(): Int {
        return when (mediaControls.shapeAppearance) {
            ShapeAppearance.SINGLE -> ColorIds.media_control_single
            ShapeAppearance.FIRST -> ColorIds.media_control_first
            ShapeAppearance.LAST -> ColorIds.media_control_last
            ShapeAppearance.MIDDLE -> ColorIds.media_control_middle
        }
    }

    fun getLabel(context: Context): String = context.getString(
        when (mediaControls.mediaType) {
            MediaType.STREAM -> EventTypes.stream
            MediaType.MATCH_TRACKER -> EventTypes.match_tracker
        }
    )

    fun getIconRes(): Int = when (mediaControls.mediaType) {
        MediaType.STREAM -> ColorIds.ic_stream
        MediaType.MATCH_TRACKER -> ColorIds.ic_match_tracker
    }

}
