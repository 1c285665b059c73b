/*
 * Picks the EventStateConverter for one event. A live event with commentary gets a converter
 * chosen by sport code, and esports events get one chosen by the country code that
 * countryCodesRepository returns for countryName. Without usable commentary, createByStartTime
 * returns LiveState for live events and the scheduled start time for all others. The companion
 * lists set the period order that PeriodTypesStateConverter filters and sorts by.
 */
package commentary.summary

import app.betting3.PeriodType
import app.countrycodes.CountryCodesRepository
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import java.time.ZonedDateTime

class EventStateConverterFactory(
	private val countryCodesRepository: CountryCodesRepository
) {

	suspend fun create(
		sportCode: String,
		countryName: String,
		isLive: Boolean?,
		startDateTime: ZonedDateTime?,
		commentary: CommentaryResponse?
	): EventStateConverter {
		// Commentary is used only when isLive is exactly true. A null or false flag, or missing
		// commentary, falls through to createByStartTime. Unlisted sport codes get
		// UnknownStateConverter.
		return commentary?.takeIf { isLive == true }?.let { liveCommentary ->
			when (sportCode) {
				"tennis" -> SetScoreSummaryProvider(liveCommentary)
				"football" -> TimedSummaryProvider(liveCommentary)
				"volleyball", "badminton", "table-tennis", "darts" ->
					SetsStateConverter(liveCommentary)
				"rugby" -> HalvesStateConverter(liveCommentary)
				"basketball" -> PeriodTypesStateConverter(liveCommentary, quarterTypes)
				"esports" -> createEsportsConverter(countryName, liveCommentary)
				"ice-hockey" -> PeriodTypesStateConverter(liveCommentary, periodTypes)
				"baseball" -> InningStateConverter(liveCommentary)
				else -> UnknownStateConverter()
			}
		} ?: createByStartTime(isLive, startDateTime)
	}

	private fun createByStartTime(
		isLive: Boolean?,
		startDateTime: ZonedDateTime?
	): EventStateConverter {
		// Every non-live event, including one whose isLive is null, needs startDateTime; without
		// it error throws IllegalStateException.
		return if (isLive == true) UnknownStateConverter()
		else ScheduledStateConverter(startDateTime ?: error("startDateTime should be set"))
	}

	// Esports titles are told apart by the country code of the event.
	private suspend fun createEsportsConverter(
		countryName: String,
		commentary: CommentaryResponse
	): EventStateConverter {
		// This repository lookup suspends, so create must be suspend too. An unrecognised code
		// yields LiveState.
		return when (countryCodesRepository.getCountryCode(countryName)) {
			"esoccer" -> TimedSummaryProvider(commentary, showOffset = false)
			"valorant" -> RoundsWonSummaryProvider(commentary)
			"dota-2",
			"league-of-legends",
			"kings-of-glory" -> ScoreStateConverter(commentary)
			"counter-strike" -> RoundsStateConverter(commentary)
			else -> UnknownStateConverter()
		}
	}

	companion object {
		private val periodTypes = listOf(PeriodType.PERIOD_1, PeriodType.PERIOD_2, PeriodType.PERIOD_3)
		private val quarterTypes = listOf(
			PeriodType.QUARTER_1,
			PeriodType.QUARTER_2,
			PeriodType.QUARTER_3,
			PeriodType.QUARTER_4
		)
	}
}
