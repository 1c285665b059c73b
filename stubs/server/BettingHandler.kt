// Stand-in for the app's backend: the bet slip (built from the picked outcomes), placing bets,
// the player's bets (listed, settled when their events end), bet detail and cashout.
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.math.RoundingMode

object BettingHandler {
    private val state get() = StubServer.state
    private val data get() = state.data
    private val limits get() = data.limits

    fun handle(call: Call): MockResponse? {
        val p = call.path.split("/")
        return when {
            call.path == "buildSlip" && call.method == "POST" -> buildSlip(call)
            call.path == "slips" && call.method == "POST" -> authorized(call) { placeBet(call) }
            p.size == 2 && p[0] == "slips" -> authorized(call) { slip(p[1])?.let { ok(slipResponse(it, p[1])) } ?: notFound() }
            call.path == "bets" -> authorized(call) { listBets(call) }
            p.size == 2 && p[0] == "bets" -> bet(p[1])?.let { ok(mapOf("data" to betData(it), "actions" to null)) } ?: notFound()
            p.size == 3 && p[0] == "bets" && p[2] == "cashout" -> authorized(call) { cashout(p[1], call) }
            else -> null
        }
    }

    private fun authorized(call: Call, block: () -> MockResponse): MockResponse =
        if (state.playerOf(call) == null) status(401) else block()

    private fun errors(vararg ids: String, code: Int = 422) = ok(mapOf("errors" to ids.map {
        mapOf("id" to it, "type" to "ERROR", "documentRef" to null, "text" to it.lowercase().replace('_', ' '))
    }), code)

    private fun notFound() = errors("BET_NOT_FOUND", code = 404)

    // ---- bet slip ----

    @Suppress("UNCHECKED_CAST")
    private fun buildSlip(call: Call): MockResponse {
        val legsIn = (call.json()["legs"] as? List<Map<String, Any?>>).orEmpty()
        class Leg(val documentId: String, val outcomes: List<Outcome>, val group: String?, val banker: Boolean)
        val legs = legsIn.mapNotNull { leg ->
            val outcomes = (leg["outcomes"] as? List<Map<String, Any?>>).orEmpty()
                .mapNotNull { data.outcomes[(it["outcomeRef"] as Number).toLong().toString()] }
            val options = leg["options"] as? Map<String, Any?>
            if (outcomes.isEmpty()) null
            else Leg(leg["documentId"] as String, outcomes, options?.get("group") as String?, options?.get("banker") == true)
        }
        val byEvent = legs.groupBy { it.outcomes.first().market.event.id }
        val nonCombinable = byEvent.values.filter { it.size > 1 }.map { group -> group.map { it.documentId } }
        val combi = legs.any { it.group != null }
        val bets = mutableListOf<Map<String, Any?>>()
        if (combi && legs.isNotEmpty()) {
            val placed = legs.map { l -> PlacedLeg(l.documentId, l.outcomes.map { it to it.price }, l.group, l.banker) }
            // Every way the picks can end: the set of those that win. A leg loses when none of its picks wins.
            val picks = legs.flatMap { it.outcomes }
            val endings = picks.fold(listOf(emptySet<Outcome>())) { acc, o -> acc.flatMap { listOf(it + o, it) } }
            val systems = (1..placed.count { !it.banker }.coerceAtLeast(1)).map { k ->
                val lines = lines(placed, listOf(k))
                // Per unit stake: what the system's lines pay when the picks of [won] win.
                fun pays(won: Set<Outcome>) = lines.filter { l -> l.all { it.first in won } }.fold(BigDecimal.ZERO) { a, l -> a + lineOdds(l) }
                val breakdown = endings.groupBy { won -> placed.count { l -> l.picks.none { it.first in won } } }.map { (lost, ends) ->
                    ends.map { pays(it) }.let { mapOf("numLegsLose" to lost, "min" to it.min(), "max" to it.max()) }
                }
                mapOf("betTypeRef" to systemName(k), "lines" to lines.size,
                    "potentialPayout" to listOf(payout("MULTIPLIER", pays(picks.toSet()))), "potentialPriceBreakdown" to breakdown)
            }
            bets += bet("BYOS", "BET0", legs.map { it.documentId }, systems.sumOf { it["lines"] as Int },
                systems.maxOf { ((it["potentialPayout"] as List<Map<String, Any?>>)[0]["value"] as BigDecimal) }, "Kombinace", systems)
        } else {
            if (legs.size > 1 && nonCombinable.isEmpty()) {
                val odds = legs.fold(BigDecimal.ONE) { a, l -> a * l.outcomes.first().price }
                // The bonus as the app reads it: extra odds, the bonus percentage of the winnings over the stake.
                bets += bet(systemName(legs.size), "BET0", legs.map { it.documentId }, 1, odds, "AKO", null,
                    bonus(legs.size)?.let { (odds - BigDecimal.ONE) * it / BigDecimal(100) })
            }
            legs.forEachIndexed { i, leg ->
                bets += bet("SGL", "BET${i + 1}", listOf(leg.documentId), 1, leg.outcomes.first().price, "Single", null)
            }
        }
        val outcomes = legs.flatMap { it.outcomes }.distinct()
        val response = mapOf("data" to mapOf(
            "outcomes" to outcomes.map { o ->
                mapOf("id" to o.id, "eventName" to o.market.event.name, "eventRef" to o.market.event.id, "isActive" to state.open(o),
                    "marketName" to o.market.name, "marketRef" to o.market.id, "name" to o.name,
                    "prices" to listOf(slipPrice(o.price)), "detail" to SportsHandler.middlewareDetail(o.market.event))
            },
            "bets" to bets,
            "legs" to legs.map { leg ->
                mapOf("documentId" to leg.documentId,
                    "options" to mapOf("banker" to leg.banker, "handicaps" to null, "inMultiples" to true,
                        "prices" to leg.outcomes.map { legPrice(it.price) }, "winPlace" to "WIN", "group" to leg.group),
                    "outcomes" to leg.outcomes.map { mapOf("outcomeRef" to it.id) })
            },
            "nonCombinableLegGroups" to nonCombinable.takeIf { it.isNotEmpty() },
            "bonuses" to (if (!combi && legs.size >= limits.akoBonusMinLegs) listOf(mapOf("type" to "WINNINGS_PERCENTAGE_MULTIPLIER", "value" to limits.akoBonusPercent)) else null),
        ))
        return ok(response)
    }

    private fun bet(type: String, documentId: String, legRefs: List<String>, lines: Int, odds: BigDecimal, text: String,
                    systemBets: List<Map<String, Any?>>?, bonus: BigDecimal? = null) = mapOf(
        "betTypeRef" to type, "documentId" to documentId, "legRefs" to legRefs, "lines" to lines,
        "optionsAvailable" to mapOf("winPlaceOverrideOptions" to listOf("WIN")),
        "potentialPayout" to listOfNotNull(payout("MULTIPLIER", odds), bonus?.let { payout("WINNINGS_PERCENTAGE_MULTIPLIER", it) }),
        "status" to "OK", "text" to text, "systemBets" to systemBets,
    )

    private fun payout(type: String, value: BigDecimal) = mapOf("type" to type, "value" to value, "winPlaceOverrideRef" to null)

    private fun bonus(legs: Int): BigDecimal? = if (legs >= limits.akoBonusMinLegs) limits.akoBonusPercent else null

    private fun systemName(k: Int) = when (k) { 1 -> "SGL"; 2 -> "DBL"; 3 -> "TBL"; else -> "ACCUMULATOR$k" }

    private fun slipPrice(p: BigDecimal): Map<String, Any?> {
        val (num, den) = fraction(p)
        return mapOf("decimal" to p, "denominator" to den, "numerator" to num, "priceTypeRef" to "LP", "handicapLow" to null, "handicapHigh" to null)
    }

    private fun legPrice(p: BigDecimal): Map<String, Any?> {
        val (num, den) = fraction(p)
        val american = if (p >= BigDecimal(2)) "+" + ((p - BigDecimal.ONE) * BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)
            else "-" + (BigDecimal(100).divide(p - BigDecimal.ONE, 0, RoundingMode.HALF_UP))
        return mapOf("american" to american, "decimal" to p.toPlainString(), "denominator" to den, "handicapHigh" to null,
            "handicapLow" to null, "handicapSortRef" to null, "numerator" to num, "priceTypeRef" to "LP")
    }

    // ---- placing ----

    @Suppress("UNCHECKED_CAST")
    private fun placeBet(call: Call): MockResponse {
        val body = call.json()
        val betsIn = (body["bets"] as? List<Map<String, Any?>>).orEmpty()
        val legsIn = (body["legs"] as? List<Map<String, Any?>>).orEmpty().associateBy { it["documentId"] as String }
        val pricesIn = (body["outcomes"] as? List<Map<String, Any?>>).orEmpty().associate { o ->
            val price = (o["prices"] as List<Map<String, Any?>>).first()
            (o["id"] as String) to priceOf(price["numerator"] as Number, price["denominator"] as Number)
        }
        if (betsIn.isEmpty()) return errors("INVALID_BET")
        val slipId = state.nextId().toString()
        val placed = mutableListOf<PlacedBet>()
        var totalStake = BigDecimal.ZERO
        for (b in betsIn) {
            // The odds changes the player accepts (the slip's settings): NONE, HIGHER or ALL.
            val accepts = (b["options"] as? Map<String, Any?>)?.get("priceChangeBehaviour") as String?
            val legs = (b["legRefs"] as List<String>).map { ref ->
                val leg = legsIn[ref] ?: return errors("INVALID_DATA")
                val options = leg["options"] as? Map<String, Any?>
                val picks = (leg["outcomes"] as List<Map<String, Any?>>).map { o ->
                    val outcome = data.outcomes[(o["outcomeRef"] as Number).toLong().toString()] ?: return errors("NO_SUCH_OUTCOME")
                    if (!state.open(outcome)) return errors("OUTCOME_SUSPENDED")
                    val asked = pricesIn[outcome.id] ?: outcome.price
                    if (asked.compareTo(outcome.price) != 0 && accepts != "ALL" && !(accepts == "HIGHER" && outcome.price > asked))
                        return errors("BET_PRICE_CHANGED")
                    outcome to outcome.price
                }
                PlacedLeg(ref, picks, options?.get("group") as String?, options?.get("banker") == true)
            }
            if (legs.map { it.picks.first().first.market.event.id }.distinct().size < legs.size && b["betTypeRef"] != "BYOS")
                return errors("NON_COMBINABLE_OUTCOMES")
            val systems = (b["systemBets"] as? List<Map<String, Any?>>).orEmpty().map { s ->
                systemSize(s["betTypeRef"] as String) to BigDecimal(s["stake"].toString()).money()
            }
            // A combination takes each system's stake on every line of it.
            val stake = if (systems.isEmpty()) BigDecimal(b["stake"].toString()).money()
                else systems.fold(BigDecimal.ZERO) { a, (k, s) -> a + s * BigDecimal(lines(legs, listOf(k)).size) }
            if (stake < limits.minStake) return errors("STAKE_TOO_LOW")
            if (stake > limits.maxStake) return errors("STAKE_TOO_HIGH")
            val bet = PlacedBet("O-${state.nextId()}", slipId, "SB-${state.startedAt.epochSecond % 100000}-${placed.size + state.bets.size + 1}",
                b["betTypeRef"] as String, state.now(), legs, stake, (b["lines"] as Number).toInt(), systems, accepts)
            if (potentialPayout(bet) > limits.maxPayout) return errors("TRANSACTION_WIN_TOTAL_TOO_HIGH")
            totalStake += stake
            placed += bet
        }
        if (totalStake > state.balance) return errors("INSUFFICIENT_FUNDS")
        state.balance -= totalStake
        state.bets += placed
        PushSocket.publishCashouts()
        return ok(slipResponse(placed, slipId), 201)
    }

    private fun systemSize(name: String) = when (name) { "SGL" -> 1; "DBL" -> 2; "TBL" -> 3; else -> name.substringAfter("ACCUMULATOR").toIntOrNull() ?: 1 }

    private fun slip(slipId: String): List<PlacedBet>? = state.bets.filter { it.slipId == slipId }.takeIf { it.isNotEmpty() }

    private fun slipResponse(bets: List<PlacedBet>, slipId: String) = mapOf(
        "data" to mapOf(
            "id" to slipId,
            "status" to "PLACED",
            "pollPeriod" to null,
            "bets" to bets.map { mapOf("id" to it.id) },
            "outcomes" to bets.flatMap { b -> b.legs.flatMap { l -> l.picks.map { it.first } } }.distinct().map { o ->
                val e = o.market.event
                mapOf("id" to o.id, "categoryName" to data.sport(e).name, "eventName" to e.name, "name" to o.name,
                    "typeName" to e.league.name, "marketName" to o.market.name)
            },
        ),
        "actions" to listOf(mapOf("actionTypeRef" to "SLIP_RETRIEVE", "href" to "${StubServer.baseUrl}player/slips/$slipId")),
        "errors" to null,
    )

    // ---- the player's bets ----

    /** Every line of a bet: the picks it holds, one from each leg it takes. */
    private fun lines(bet: PlacedBet): List<List<Pair<Outcome, BigDecimal>>> =
        if (!bet.isCombi) expand(bet.legs) else lines(bet.legs, bet.systems.map { it.first })

    /** The lines of the systems that take [sizes] of the legs that are no bankers, each with every banker. */
    private fun lines(legs: List<PlacedLeg>, sizes: List<Int>): List<List<Pair<Outcome, BigDecimal>>> {
        val bankers = legs.filter { it.banker }
        return sizes.flatMap { k -> subsets(legs.filter { !it.banker }, k).flatMap { expand(bankers + it) } }
    }

    private fun expand(legs: List<PlacedLeg>): List<List<Pair<Outcome, BigDecimal>>> =
        legs.fold(listOf(emptyList())) { acc, leg -> acc.flatMap { line -> leg.picks.map { line + it } } }

    private fun <T> subsets(list: List<T>, k: Int): List<List<T>> =
        if (k == 0) listOf(emptyList()) else if (list.size < k) emptyList()
        else subsets(list.drop(1), k - 1).map { listOf(list[0]) + it } + subsets(list.drop(1), k)

    private fun lineStake(bet: PlacedBet, line: List<Pair<Outcome, BigDecimal>>): BigDecimal =
        if (!bet.isCombi) bet.stake.divide(BigDecimal(bet.lines.coerceAtLeast(1)), 2, RoundingMode.HALF_UP)
        else bet.systems.firstOrNull { it.first == line.size - bet.legs.count { l -> l.banker } }?.second ?: BigDecimal.ZERO

    private fun lineOdds(line: List<Pair<Outcome, BigDecimal>>) = line.fold(BigDecimal.ONE) { a, p -> a * p.second }

    private fun akoBonus(bet: PlacedBet): BigDecimal? =
        if (!bet.isCombi && bet.legs.size >= limits.akoBonusMinLegs) limits.akoBonusPercent else null

    private fun potentialPayout(bet: PlacedBet): BigDecimal {
        val base = lines(bet).fold(BigDecimal.ZERO) { a, line -> a + lineStake(bet, line) * lineOdds(line) }
        val bonus = akoBonus(bet)?.let { (base - bet.stake) * it / BigDecimal(100) } ?: BigDecimal.ZERO
        return (base + bonus).money()
    }

    /** Settles every unsettled bet whose events have all ended, crediting the winnings. */
    fun settleDue() {
        for (bet in state.bets.filter { !it.isSettled }) {
            val events = bet.legs.flatMap { l -> l.picks.map { it.first.market.event } }
            if (!events.all { state.ended(it) }) continue
            val won = lines(bet).filter { line -> line.all { it.first.wins } }
            var winnings = won.fold(BigDecimal.ZERO) { a, line -> a + lineStake(bet, line) * lineOdds(line) }
            if (winnings > BigDecimal.ZERO) akoBonus(bet)?.let { winnings += (winnings - bet.stake) * it / BigDecimal(100) }
            bet.winnings = winnings.money()
            bet.status = "SETTLED"
            bet.settledAt = state.now()
            state.balance += bet.winnings!!
        }
    }

    /** The cashout offer: the stake scaled by how the odds moved since placing, less the margin. */
    fun cashoutValue(bet: PlacedBet): BigDecimal? {
        if (bet.isSettled) return null
        val picks = bet.legs.flatMap { it.picks }
        if (picks.any { !state.open(it.first) }) return null
        val placed = picks.fold(BigDecimal.ONE) { a, p -> a * p.second }
        val now = picks.fold(BigDecimal.ONE) { a, p -> a * p.first.price }
        return (bet.stake * placed * limits.cashoutMargin).divide(now, 2, RoundingMode.HALF_UP)
    }

    private fun bet(id: String): PlacedBet? {
        settleDue()
        return state.bets.find { it.id == id || it.receipt == id }
    }

    private fun listBets(call: Call): MockResponse {
        settleDue()
        val settled = call.query("settled")?.toBoolean()
        val cashout = call.query("cashoutAvailable")?.toBoolean()
        val count = call.query("count")?.toIntOrNull() ?: 20
        val from = call.query("paginationToken")?.toIntOrNull() ?: 0
        val all = state.bets.filter { b ->
            (settled == null || b.isSettled == settled) && (cashout == null || (cashoutValue(b) != null) == cashout)
        }.sortedByDescending { it.placedAt }
        val page = all.drop(from).take(count)
        val next = from + page.size
        val actions = if (next < all.size) listOf(mapOf("actionTypeRef" to "PAGINATION.NEXT",
            "href" to "${StubServer.baseUrl}player/bets?" + call.url.newBuilder().setQueryParameter("paginationToken", next.toString())
                .build().encodedQuery)) else null
        return ok(mapOf("data" to page.map { betData(it, levelNames = true) }, "actions" to actions))
    }

    /**
     * The player backend's client (bets, cashout) reads the drilldown levels by name, the middleware's
     * (bet detail) by number: 2 sport, 3 country, 4 league.
     */
    @Suppress("UNCHECKED_CAST")
    private fun withLevelNames(detail: Map<String, Any?>): Map<String, Any?> =
        detail + ("drilldownNodes" to (detail["drilldownNodes"] as List<Map<String, Any?>>).map { node ->
            node + ("levelNumber" to (mapOf(2 to "SPORT", 3 to "COUNTRY", 4 to "LEAGUE")[node["levelNumber"]] ?: "UNKNOWN"))
        })

    fun betData(bet: PlacedBet, levelNames: Boolean = false): Map<String, Any?> {
        val offer = cashoutValue(bet)
        val odds = if (bet.isCombi) null else lineOdds(bet.legs.map { it.picks.first() })
        val bonus = akoBonus(bet)
        return mapOf(
            "id" to bet.id,
            "isSettled" to bet.isSettled,
            "winnings" to bet.winnings,
            "refunds" to null,
            "legs" to bet.legs.map { leg ->
                mapOf("documentId" to leg.documentId,
                    "options" to mapOf("prices" to leg.picks.map { betPrice(it.second) }, "winPlace" to "WIN", "group" to leg.group),
                    "outcomes" to leg.picks.map { (o, price) ->
                        val e = o.market.event
                        mapOf("inRunning" to state.live(e), "tags" to null, "outcomeDetails" to mapOf(
                            "id" to o.id, "categoryName" to data.sport(e).name, "className" to data.country(e).name,
                            "eventRef" to e.id, "eventName" to e.name, "marketName" to o.market.name, "name" to o.name,
                            "prices" to listOf(betPrice(price)), "startDate" to StubState.time(state.startOf(e)),
                            "typeName" to e.league.name,
                            "result" to if (state.ended(e)) (if (o.wins) "WIN" else "LOSE") else null,
                            "detail" to SportsHandler.middlewareDetail(e).let { if (levelNames) withLevelNames(it) else it }))
                    })
            },
            "name" to when { bet.isCombi -> "Kombinace"; bet.legs.size == 1 -> "Single"; else -> "AKO" },
            "numLines" to bet.lines,
            "placedDate" to StubState.time(bet.placedAt),
            "settledDate" to bet.settledAt?.let { StubState.time(it) },
            "potentialPayout" to potentialPayout(bet),
            "potentialPrice" to odds?.let { betPrice(it.money()) },
            "stake" to bet.stake,
            "status" to bet.status,
            "tokenStake" to "0",
            "receipt" to bet.receipt,
            "cashout" to mapOf("available" to (offer != null), "value" to offer),
            "poll" to false,
            "pollPeriod" to null,
            "bonusInfo" to bonus?.let { mapOf("percentage" to it, "monetaryValue" to (potentialPayout(bet) - bet.stake * (odds ?: BigDecimal.ONE)).money().max(BigDecimal.ZERO)) },
            "betTypeRef" to bet.betTypeRef,
        )
    }

    private fun betPrice(p: BigDecimal): Map<String, Any?> {
        val (num, den) = fraction(p)
        return mapOf("decimal" to p, "handicapLow" to null, "handicapHigh" to null, "numerator" to num, "denominator" to den)
    }

    /** Cashes the bet out at the offered value, which the request must accept as it stands. */
    private fun cashout(id: String, call: Call): MockResponse {
        val bet = bet(id) ?: return notFound()
        if (bet.isSettled) return errors(if (bet.status == "CASHED_OUT") "CASHOUT_BET_SETTLED" else "CASHOUT_BET_SETTLED")
        val offer = cashoutValue(bet) ?: return errors("CASHOUT_SELN_SUSPENDED")
        val accepted = call.json()["acceptedCashoutValue"]?.toString()?.let { BigDecimal(it).money() }
        if (accepted == null || accepted.compareTo(offer) != 0) return errors("CASHOUT_VALUE_CHANGE")
        bet.status = "CASHED_OUT"
        bet.winnings = offer
        bet.settledAt = state.now()
        state.balance += offer
        PushSocket.publishCashouts()
        return ok(mapOf("data" to betData(bet, levelNames = true), "actions" to null))
    }
}
