/*
 * Declares a source that emits MediaType values as a Flow.
 */
package app.media

import cz.garrimex.sazkabet.velderio.events.detail.model.MediaType
import kotlinx.coroutines.flow.Flow

interface MediaTypeProvider {
    fun getMediaTypes(): Flow<MediaType>
}
