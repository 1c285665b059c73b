/*
 * Builds an EventStateInput from a middleware event detail and converts it. The result is returned
 * only when takeIfCondition holds, which by default means the event is live. Conversion runs
 * before the condition is checked, and any exception it throws makes the result null.
 */
package cybelia

import app.event.state.EventStateInput
import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse

class ConvertStateFromMiddlewareUseCase(
    private val eventStateWrapperConverter: EventStateWrapperConverter
) {
    suspend operator fun invoke(
        eventDetail: MiddlewareEventDetailResponse?,
        takeIfCondition: (MiddlewareEventDetailResponse?) -> Boolean = { it?.liveNow == true }
    ) = runCatching {
        // A missing sport or country becomes an empty string, which SportThrowSourceFactory sends
        // to its empty fallback.
        val eventInput = EventStateInput(
            sportCode = eventDetail?.sportNode?.code.orEmpty(),
            countryName = eventDetail?.countryNode?.name.orEmpty(),
            liveNow = eventDetail?.liveNow,
            startTime = eventDetail?.startTime,
            commentary = eventDetail?.commentary
        )
        eventStateWrapperConverter.convert(eventInput).takeIf { takeIfCondition(eventDetail) }
    }.getOrNull()
}
