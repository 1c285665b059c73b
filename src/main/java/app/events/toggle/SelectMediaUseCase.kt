/*
 * Turns the event's media list into media controls, marking the one whose type equals the selected
 * media type as activated. It also assigns edge shapes to the ends of the list. The output is
 * recomputed on either input's change, deduplicated, and computed on the default dispatcher.
 */
package app.events.toggle

import app.settings.DispatcherSet
import cz.garrimex.sazkabet.velderio.events.detail.model.EventMedia
import cz.garrimex.sazkabet.velderio.events.detail.model.MediaType
import event2.MediaControls
import event2.ShapeAppearance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * A use-case that creates a flow of media controls with selected mode.
 */
class SelectMediaUseCase(
    private val dispatchersProvider: DispatcherSet,
) {

    fun selectMedia(
        mediaFlow: Flow<List<EventMedia>>,
        selectedMediaFlow: Flow<MediaType?>,
    ): Flow<List<MediaControls>> = mediaFlow
        .combine(selectedMediaFlow) { media, selectedMediaType ->
            val mapped = media.map { mediaEntity ->
                MediaControls(
                    eventMedia = mediaEntity,
                    isActivated = selectedMediaType == mediaEntity.mediaType
                )
            }

            // The order matters. With two or more items the ends get FIRST and LAST. With exactly
            // one item it is set to FIRST, then LAST, then finally SINGLE, which wins. Middle
            // items keep their default shape.
            mapped.firstOrNull()?.shapeAppearance = ShapeAppearance.FIRST
            mapped.lastOrNull()?.shapeAppearance = ShapeAppearance.LAST
            mapped.singleOrNull()?.shapeAppearance = ShapeAppearance.SINGLE

            mapped
        }
        .distinctUntilChanged()
        .flowOn(dispatchersProvider.defaultDispatcher)
}
