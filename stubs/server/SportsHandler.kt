// Stand-in for the app's backend: sports data (drilldown nodes, sports, leagues, outrights) and
// the middleware's event lists, event detail, trending events and search, built from stubs/data.
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

object SportsHandler {
    private val state get() = StubServer.state
    private val data get() = state.data

    fun handle(call: Call): MockResponse? = when (call.path) {
        "q/garrimex-drilldown-nodes" -> ok(drilldown(visibleEvents(null)))
        "q/garrimex-sports" -> ok(drilldown(visibleEvents(call)))
        "q/garrimex-leagues" -> ok(drilldown(visibleEvents(call).filter { e ->
            val ids = call.queryList("drilldownNodeIds") ?: return@filter true
            ids.any { it in tags(e) }
        }))
        "q/garrimex-outrights-list" -> ok(events(listEvents(call).filter { it.outright }, call))
        "garrimexEventsDrilldownList" -> ok(events(listEvents(call).filter { !it.outright }, call))
        // An ended event is no longer served: the app reads its absence as the event having finished.
        "garrimexEventsDrilldownDetail" -> ok(events(
            (call.queryList("eventIds") ?: emptyList()).mapNotNull { id -> openEvents().find { it.id == id } }, call, detail = true))
        "garrimexTrendingEventsOrdered" -> ok(events(openEvents().filter { it.top && !it.outright }, call))
        "garrimexDetailedSearch" -> ok(search(call.query("query").orEmpty()))
        "live-sports-count" -> liveSportsCount()
        else -> null
    }

    /** Drilldown ids an event is tagged with: its sport, country and league. */
    fun tags(e: Event): Set<String> = setOf(data.sport(e).id, data.country(e).id, e.league.id)

    private fun openEvents() = data.events.filter { !state.ended(it) }

    /** Events that match the sports queries' eventState and start-time filters. */
    private fun visibleEvents(call: Call?): List<Event> = openEvents().filter { e ->
        call == null || (matchesState(e, call.query("eventState")) && matchesTime(e, call))
    }

    private fun matchesState(e: Event, eventState: String?) = when (eventState) {
        "LIVE_EVENT" -> state.live(e)
        "OPEN_EVENT" -> !state.started(e)
        else -> true
    }

    private fun matchesTime(e: Event, call: Call): Boolean {
        val start = state.startOf(e)
        val now = state.now()
        call.query("startTimeFrom")?.let { from -> if (start.isBefore(parseLocal(from))) return false }
        call.query("startTimeTo")?.let { to -> if (start.isAfter(parseLocal(to))) return false }
        val today = LocalDate.now(ZoneOffset.UTC)
        val hours = mapOf("ONE_HOUR" to 1L, "THREE_HOURS" to 3L, "SIX_HOURS" to 6L, "TWELVE_HOURS" to 12L)
        return when (val range = call.query("startTimeRange")) {
            null -> true
            "TODAY" -> start.atZone(ZoneOffset.UTC).toLocalDate() == today
            "TOMORROW" -> start.atZone(ZoneOffset.UTC).toLocalDate() == today.plusDays(1)
            else -> hours[range]?.let { h -> !start.isAfter(now.plusSeconds(h * 3600)) } ?: true
        }
    }

    private fun parseLocal(text: String) =
        runCatching { LocalDateTime.parse(text.removeSuffix("Z")).toInstant(ZoneOffset.UTC) }
            .getOrElse { java.time.Instant.parse(text) }

    /** The middleware's list filters: drilldown tags, event ids, live, start time, video, event sort. */
    private fun listEvents(call: Call): List<Event> {
        val tagIds = call.queryList("drilldownTagIds")
        val eventIds = call.queryList("eventIds")
        val liveNow = call.query("liveNow")?.toBoolean()
        val media = call.queryList("mediaTypesFilter")
        val sorts = call.queryList("eventSortsIncluded")
        return openEvents().filter { e ->
            (tagIds == null || tagIds.any { it in tags(e) }) &&
                (eventIds == null || e.id in eventIds) &&
                (liveNow == null || state.live(e) == liveNow) &&
                (media == null || ("VIDEO" in media && e.video)) &&
                (sorts == null || (if (e.outright) "TNMT" else "MTCH") in sorts) &&
                matchesTime(e, call)
        }.sortedWith(compareBy({ !state.live(it) }, { state.startOf(it) }))
    }

    fun events(list: List<Event>, call: Call, detail: Boolean = false): Map<String, Any?> {
        val transformations = call.queryList("sazkabetTransformations").orEmpty()
        val marketTypes = call.queryList("marketsSortsIncluded")
        val marketIds = call.queryList("marketIds")
        return mapOf("data" to mapOf("events" to list.map { e ->
            val markets = e.markets.filter { m ->
                (marketTypes == null || m.type in marketTypes) && (marketIds == null || m.id in marketIds)
            }
            event(e, markets, grouped = "groupedMarkets" in transformations, all = detail)
        }))
    }

    fun event(e: Event, markets: List<Market> = e.markets, grouped: Boolean = false, all: Boolean = true): Map<String, Any?> {
        val live = state.live(e)
        val ended = state.ended(e)
        return mapOf(
            "id" to e.id,
            "commentary" to commentary(e),
            "liveNow" to live,
            "displayed" to true,
            "displayOrder" to e.order,
            "status" to if (ended) "SUSPENDED" else "ACTIVE",
            "sortCode" to if (e.outright) "TNMT" else "MTCH",
            "active" to !ended,
            "started" to state.started(e),
            "resulted" to ended,
            "marketCounts" to mapOf("total" to e.markets.size),
            "markets" to markets.map { market(it) },
            "groupedMarkets" to if (grouped) markets.map { groupedMarket(it) } else null,
            "name" to e.name,
            "competitionDrilldownTagId" to e.league.id,
            "startTime" to StubState.time(state.startOf(e)),
            "teams" to if (e.outright) emptyList() else listOf(
                mapOf("id" to "${e.id}1", "name" to e.home, "side" to "HOME"),
                mapOf("id" to "${e.id}2", "name" to e.away, "side" to "AWAY")),
            "collections" to if (all) listOf(mapOf("id" to "UNASSIGNED", "name" to "Vše", "marketIds" to markets.map { it.id }, "displayOrder" to 1)) else emptyList(),
            "mediaProviders" to if (e.video) listOf(mapOf("id" to "${e.id}9", "name" to "Stream", "mediaType" to "VIDEO")) else emptyList(),
            "externalIds" to listOfNotNull(e.trackerId?.let { mapOf("id" to it, "provider" to "betradar") }),
            "drilldownNodes" to nodesOf(e),
            "betRatioAvailable" to !e.outright,
            "analysisAvailable" to (!e.outright && e.markets.any { it.type == "MR" || it.type == "HH" }),
            "statisticAvailable" to !e.outright,
        )
    }

    /** The event's sport, country and league as drilldown nodes. */
    fun nodesOf(e: Event): List<Map<String, Any?>> =
        listOf(data.sport(e), data.country(e), e.league).map { node(it, null) }

    /** Score and clock of an event that has started; null before. */
    fun commentary(e: Event): Map<String, Any?>? {
        if (e.outright || !state.started(e)) return null
        val score = e.score ?: listOf(0, 0)
        val participants = listOf(
            mapOf("id" to "${e.id}1", "name" to e.home, "roleCode" to "HOME"),
            mapOf("id" to "${e.id}2", "name" to e.away, "roleCode" to "AWAY"))
        val facts = participants.mapIndexed { i, p -> mapOf("type" to "SCORE", "value" to score[i].toString(), "participantId" to p["id"]) }
        val elapsed = java.time.Duration.between(state.startOf(e), state.now()).seconds
        fun scores(type: String, values: List<Any>) = participants.mapIndexed { i, p -> mapOf("type" to type, "value" to values[i].toString(), "participantId" to p["id"]) }
        fun period(type: String, index: Int?, facts: List<Map<String, Any?>>, periods: List<Map<String, Any?>>? = null, offset: Long = elapsed) = mapOf(
            "type" to type,
            "startTime" to StubState.time(state.startOf(e)),
            "periodIndex" to index,
            "order" to (index ?: 1),
            "clock" to mapOf("offset" to offset, "lastUpdate" to StubState.time(state.now()),
                "state" to if (state.live(e)) "RUNNING" else "STOPPED"),
            "facts" to facts,
            "periods" to periods,
            "currentActiveOffset" to offset,
        )
        // Each sport's periods as the app reads them: tennis sets (numbered, their games as scores, the game in play in the last),
        // an ice-hockey period (one of three, by the clock), a basketball quarter (one of four, by the clock), else a half
        // by a football clock: 45 minutes, 15 of half time, then the second half, its offset counted from its start as the
        // app adds the first half's 45 minutes (no index: the app looks its halves up with a null one).
        val periods = when {
            state.ended(e) -> listOf(period("FULL_TIME", null, facts))
            e.sets != null -> e.sets.mapIndexed { i, games -> period("SET", i + 1, scores("SCORE", games),
                if (i == e.sets.lastIndex && e.game != null) listOf(period("GAME", 1, scores("DISPLAY_SCORE", e.game))) else null) }
            data.sport(e).code == "ice-hockey" -> listOf(period("PERIOD_" + (elapsed * 3 / (e.durationMinutes * 60) + 1).coerceIn(1, 3), null, facts))
            data.sport(e).code == "basketball" -> listOf(period("QUARTER_" + (elapsed * 4 / (e.durationMinutes * 60) + 1).coerceIn(1, 4), null, facts))
            elapsed < 45 * 60 -> listOf(period("FIRST_HALF", null, facts))
            elapsed < 60 * 60 -> listOf(period("HALF_TIME", null, facts, offset = 0))
            else -> listOf(period("SECOND_HALF", null, facts, offset = elapsed - 60 * 60))
        }
        return mapOf("facts" to facts, "periods" to periods, "participants" to participants)
    }

    fun market(m: Market): Map<String, Any?> = mapOf(
        "id" to m.id,
        "name" to m.name,
        "type" to m.type,
        "subType" to m.type,
        "eventId" to m.event.id,
        "groupCode" to groupCode(m),
        "active" to !state.ended(m.event),
        "displayed" to true,
        "displayOrder" to m.order,
        "betInRun" to true,
        "betInRunIndex" to null,
        "handicapValue" to m.handicap,
        "outcomes" to m.outcomes.map { outcome(it) },
    )

    private fun groupCode(m: Market) = when (m.type) {
        "MR" -> if (m.event.outright) "BETRADAR_MULTI_WINNER_OUTRIGHT" else "MATCH_RESULT"
        "HH" -> "MATCH_WINNER"
        "DC" -> "DOUBLE_CHANCE"
        else -> "UNDEFINED"
    }

    private fun groupedMarket(m: Market): Map<String, Any?> = mapOf(
        "marketName" to m.name,
        "type" to m.type,
        "subType" to m.type,
        "eventId" to m.event.id,
        "groupCode" to groupCode(m),
        "displayOrder" to m.order,
        "marketIds" to listOf(m.id),
        "outcomes" to m.outcomes.map { outcome(it) },
    )

    fun outcome(o: Outcome): Map<String, Any?> = mapOf(
        "id" to o.id,
        "name" to o.name,
        "type" to o.market.type,
        "subType" to o.subType,
        "displayOrder" to o.order,
        "marketId" to o.market.id,
        "active" to state.open(o),
        "displayed" to true,
        "prices" to listOf(price(o.price)),
        "handicapValue" to o.market.handicap,
        "marketDisplayed" to true,
        "marketActive" to state.open(o),
    )

    fun price(p: java.math.BigDecimal, order: Int = 1): Map<String, Any?> {
        val (num, den) = fraction(p)
        return mapOf("decimal" to p, "numerator" to num, "denominator" to den, "displayOrder" to order,
            "handicapLow" to null, "handicapHigh" to null)
    }

    fun node(n: Node, children: List<Map<String, Any?>>?, counts: List<Map<String, Int>>? = null): Map<String, Any?> = mapOf(
        "refRecordId" to n.id,
        "name" to n.name,
        "displayOrder" to n.order,
        "code" to n.code,
        "levelNumber" to n.level,
        "parentDrilldownNodeId" to n.parentId,
        "drilldownNodes" to children,
        "eventCounts" to counts,
    )

    /** The tree root -> sports -> countries -> leagues, holding only nodes with events in [events]. */
    private fun drilldown(events: List<Event>): Map<String, Any?> {
        fun counts(list: List<Event>) = listOf(mapOf("OPEN" to list.size), mapOf("LIVE" to list.count { state.live(it) }))
        val sports = data.sports.mapNotNull { sport ->
            val inSport = events.filter { data.sport(it).id == sport.id }
            if (inSport.isEmpty()) return@mapNotNull null
            val countries = data.countries.filter { it.parentId == sport.id }.mapNotNull { country ->
                val inCountry = inSport.filter { data.country(it).id == country.id }
                if (inCountry.isEmpty()) return@mapNotNull null
                val leagues = data.leagues.filter { it.parentId == country.id }.mapNotNull { league ->
                    val inLeague = inCountry.filter { it.league.id == league.id }
                    if (inLeague.isEmpty()) null else node(league, emptyList(), counts(inLeague))
                }
                node(country, leagues, counts(inCountry))
            }
            node(sport, countries, counts(inSport))
        }
        val root = mapOf("refRecordId" to "1", "name" to "Sporty", "displayOrder" to 1, "code" to "ROOT", "levelNumber" to 1,
            "parentDrilldownNodeId" to null, "drilldownNodes" to sports, "eventCounts" to counts(events))
        return mapOf("data" to mapOf("drilldownNodes" to listOf(root)))
    }

    /** Events whose name, team or league holds the text, and leagues whose name holds it. */
    private fun search(query: String): Map<String, Any?> {
        val q = query.trim().lowercase()
        val events = if (q.isEmpty()) emptyList() else openEvents().filter { e ->
            e.name.lowercase().contains(q) || e.league.name.lowercase().contains(q)
        }
        val leagues = if (q.isEmpty()) emptyList() else data.leagues.filter { it.name.lowercase().contains(q) }
        return mapOf("data" to mapOf("search" to mapOf(
            "competitions" to leagues.map { l ->
                mapOf("detail" to mapOf("displayOrder" to l.order, "id" to l.id, "name" to l.name, "parentDrilldownNodeId" to l.parentId))
            },
            "events" to events.map { e ->
                val sport = data.sport(e)
                mapOf("detail" to mapOf(
                    "id" to e.id,
                    "category" to mapOf("id" to sport.id, "code" to sport.code, "displayOrder" to sport.order.toString(), "name" to sport.name),
                    "displayOrder" to e.order,
                    "name" to e.name,
                    "type" to mapOf("id" to e.league.id, "displayOrder" to e.league.order.toString(), "name" to e.league.name),
                    "detail" to middlewareDetail(e),
                ))
            },
        )))
    }

    /** The short event detail the middleware adds to outcomes, bets and search results. */
    fun middlewareDetail(e: Event): Map<String, Any?> = mapOf(
        "liveNow" to state.live(e),
        "drilldownNodes" to nodesOf(e),
        "startTime" to StubState.time(state.startOf(e)),
        "commentary" to commentary(e),
    )

    /** Live events counted by sport code. */
    fun liveSportsCount(): MockResponse = ok(mapOf("sports" to data.sports.map { s ->
        mapOf("code" to s.code, "count" to data.events.count { state.live(it) && data.sport(it).id == s.id })
    }))

    /** The events marked top that have not ended, as the top-matches file lists them. */
    fun topMatches(): MockResponse = ok(mapOf("games" to openEvents().filter { it.top }.map { mapOf("meid" to it.id.toInt()) }))
}
