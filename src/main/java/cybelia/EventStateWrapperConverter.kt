/*
 * Combines three factory-built parts into one wrapper: the event score, the sport-specific event
 * state, and per-sport player metadata split by team. Sport code and commentary from the same
 * input go to each factory.
 */
package cybelia

import app.event.state.EventStateInput
import app.event.state.EventStateWrapper
import app.event.state.Team
import commentary.summary.EventStateConverterFactory

class EventStateWrapperConverter(
    private val eventsStateConverterFactory: EventStateConverterFactory,
    private val eventsScoreConverterFactory: ScoreConverterFactory,
    private val eventsMetadataConverterFactory: SportThrowSourceFactory
) {
    suspend fun convert(input: EventStateInput): EventStateWrapper {
        // The score is kept only when both sides have a value and liveNow is exactly true. A null
        // liveNow drops it.
        val score = eventsScoreConverterFactory.createScoreProvider(input.commentary).getScore()
            .takeIf { it?.home != null && it.away != null && input.liveNow == true }
        val eventState = eventsStateConverterFactory.create(
            sportCode = input.sportCode,
            countryName = input.countryName,
            isLive = input.liveNow,
            startDateTime = input.startTime,
            commentary = input.commentary
        ).convert()
        val metadatas = eventsMetadataConverterFactory
            .createThrowSource(input.sportCode, input.commentary).getThrows()
        // Entries whose role is neither HOME nor AWAY end up in neither list.
        val homeThrows = metadatas.filter { it.role == Team.HOME }
        val awayThrows = metadatas.filter { it.role == Team.AWAY }
        return EventStateWrapper(eventState, score, homeThrows, awayThrows)
    }
}
