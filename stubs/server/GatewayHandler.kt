// Stand-in for the app's backend: the API-gateway services under /gateway/{api}/{environment}/
// (bet ratios, player info, push tokens, maintenance, panic button and self-exclusion,
// statistics, responsible-gaming limits, consents, pregenerated analysis, icons).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.math.BigDecimal
import java.math.RoundingMode

object GatewayHandler {
    private val state get() = StubServer.state
    private val data get() = state.data

    private val apis = listOf("mivorio/icon-service", "inagami/api", "BIGeneral", "FCMTokens", "scapi", "ElroRo", "trefik",
        "RGLimits", "wecomasouhlasy")

    fun handle(call: Call): MockResponse {
        val api = apis.firstOrNull { call.path.startsWith("$it/") } ?: return status(404)
        // Below the api name comes the environment segment, then the service's own path.
        val rest = call.path.removePrefix("$api/").substringAfter('/', "")
        val p = rest.split("/")
        return when (api) {
            "mivorio/icon-service" -> ContentHandler.png()
            "BIGeneral" -> when (rest) {
                "BETRATIO" -> betRatio(call.query("id").orEmpty())
                "PLAYERINFO" -> ok(listOf(mapOf("playerId" to call.query("id"), "betTodayCount" to state.bets.size)))
                else -> status(404)
            }
            "FCMTokens" -> if (p.size == 6 && p[0] == "user") { state.pushTokens += p[5]; status(204) } else status(404)
            "scapi" -> when (rest) {
                "maintenance-notification" -> ok(state.content.appConfig["maintenance"] ?: emptyMap<String, Any>())
                // Texts of the panic-button screens and the login countdown, from content.json.
                "panic-button/login" -> ok(wholeNumbers(state.content.raw["panicButtonLogin"]))
                "panic-button/popups" -> ok(wholeNumbers(state.content.raw["panicButtonPopups"]))
                // Server time as a local date-time in Prague.
                "time" -> ok(java.time.LocalDateTime.now(java.time.ZoneId.of("Europe/Prague")).withNano(0).toString())
                else -> status(404)
            }
            "ElroRo" -> selfExclusion(call, p)
            "trefik" -> statistics(p)
            "RGLimits" -> if (p.size == 3 && p[2] == "getresponsiblegaminglimits") ok(rgLimits()) else status(404)
            "wecomasouhlasy" -> consents(call, rest.removePrefix("Api/v1/"))
            "inagami/api" -> analysis(call.query("matchIds").orEmpty())
            else -> status(404)
        }
    }

    /** Shares (0 to 1) of 1, X and 2 in the stakes placed on the event's match-result market, else its odds' shares. */
    private fun betRatio(eventId: String): MockResponse {
        val event = data.events.find { it.id == eventId } ?: return ok(emptyList<Any>())
        val market = event.markets.firstOrNull { it.type == "MR" || it.type == "HH" } ?: return ok(emptyList<Any>())
        val stakes = market.outcomes.associateWith { o ->
            state.bets.filter { b -> b.legs.any { l -> l.picks.any { it.first == o } } }.fold(BigDecimal.ZERO) { a, b -> a + b.stake }
        }
        val weights = if (stakes.values.any { it.signum() > 0 }) stakes
            else market.outcomes.associateWith { BigDecimal.ONE.divide(it.price, 6, RoundingMode.HALF_UP) }
        val sum = weights.values.fold(BigDecimal.ZERO) { a, b -> a + b }
        fun share(sub: String) = market.outcomes.firstOrNull { it.subType == sub }?.let { o ->
            weights.getValue(o).divide(sum, 3, RoundingMode.HALF_UP).toDouble()
        } ?: 0.0
        return ok(listOf(mapOf("data" to mapOf("1" to share("H"), "X" to share("D"), "2" to share("A")))))
    }

    private fun selfExclusion(call: Call, p: List<String>): MockResponse {
        if (p.size != 3 || p[0] != "player" || p[1] != data.player.playerId) return status(404)
        val session = call.header("X-Session-Token")
        if (session == null || state.sessions[session] == null) return status(401)
        return when (p[2]) {
            // The player's exclusions: length as set and end (none for a permanent one).
            "getplayerselfexclusion" -> ok(mapOf(
                "limits" to state.exclusions.map { e ->
                    mapOf("duration" to wholeNumbers(e["duration"]), "durationUnit" to e["durationUnitId"], "endDate" to exclusionEnd(e))
                },
                "activeLimits" to state.exclusions.size.toString()))
            // Without a code the request only asks for one (400, code 150100 not yet sent); the
            // code from player.json confirms it, any other is refused (150101).
            "setplayerselfexclusion" -> {
                val body = call.json()
                val otp = (body["otp"] as? Map<*, *>)?.get("eventId") as? String
                when {
                    otp == null -> ok(mapOf("errorCode" to 150100), 400)
                    otp != data.player.raw["otp"] -> ok(mapOf("errorCode" to 150101), 400)
                    else -> {
                        // One exclusion a player: a longer one replaces the running one, as the app reads the first.
                        state.exclusions.clear()
                        state.exclusions += body + ("setAt" to state.now().toString())
                        ok(mapOf("errorCode" to 0))
                    }
                }
            }
            else -> status(404)
        }
    }

    /** The data files' numbers as read (doubles), with whole ones written as integers, as the CMS's integer fields are. */
    private fun wholeNumbers(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.mapValues { wholeNumbers(it.value) }
        is List<*> -> value.map(::wholeNumbers)
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        else -> value
    }

    /** When an exclusion set through setplayerselfexclusion ends; null for a permanent one. */
    private fun exclusionEnd(e: Map<String, Any?>): String? {
        val amount = (e["duration"] as Number?)?.toLong() ?: return null
        val unit = when (e["durationUnitId"]) {
            "Hours" -> java.time.temporal.ChronoUnit.HOURS
            "Days" -> java.time.temporal.ChronoUnit.DAYS
            "Months" -> return java.time.ZonedDateTime.ofInstant(java.time.Instant.parse(e["setAt"] as String), java.time.ZoneOffset.UTC)
                .plusMonths(amount).toInstant().toString()
            else -> return null
        }
        return java.time.Instant.parse(e["setAt"] as String).plus(amount, unit).toString()
    }

    private fun rgLimits(): Map<String, Any?> {
        val staked = state.bets.fold(BigDecimal.ZERO) { a, b -> a + b.stake }.toInt()
        return mapOf("CoolOffLimits" to emptyList<Any>(), "LoginCountLimits" to emptyList<Any>(),
            "LoginDurationLimits" to emptyList<Any>(), "LossLimits" to listOf(mapOf("ActualLimitAmount" to staked)),
            "PlayLimits" to emptyList<Any>())
    }

    /** Consents the player gave or revoked, kept per purpose. */
    private fun consents(call: Call, path: String): MockResponse {
        fun list(purposes: Collection<String>) = purposes.map { p ->
            mapOf("status" to if (state.consents[p] == true) "consented" else "revoked", "purposeCode" to p)
        }
        return when {
            path == "consents" -> ok(list(call.query("Codes").orEmpty().split(",").filter { it.isNotEmpty() }))
            path.endsWith("/managedAuthKeys") -> ok(emptyList<Any>())
            path.contains("/managedAuthKey/") -> status(204)
            path.startsWith("purpose/") && call.method == "PUT" -> {
                val purpose = path.split("/")[1]
                state.consents[purpose] = call.json()["status"] == "consented"
                ok(list(listOf(purpose)))
            }
            else -> status(404)
        }
    }

    /** A match that has been played: one of the data's results or an event that has ended; result H, D or A; tennis adds surface and serve. */
    private class Played(val league: Node, val home: String?, val away: String?, val date: java.time.LocalDate, val score: List<Int>, val result: String?,
                         val surface: String? = null, val serve: List<List<Int>>? = null)

    private fun played(): List<Played> {
        val day = { i: java.time.Instant -> i.atZone(java.time.ZoneOffset.UTC).toLocalDate() }
        val results = data.results.map { r ->
            Played(r.league, r.home, r.away, day(state.startedAt).minusDays(r.daysAgo), r.score,
                when (r.score[0].compareTo(r.score[1])) { 1 -> "H"; -1 -> "A"; else -> "D" }, r.surface, r.serve)
        }
        val ended = data.events.filter { !it.outright && state.ended(it) }.map { e ->
            Played(e.league, e.home, e.away, day(state.startOf(e)), e.score ?: listOf(0, 0),
                e.markets.firstOrNull { it.type == "MR" || it.type == "HH" }?.outcomes?.firstOrNull { it.wins }?.subType, e.league.surface)
        }
        return (results + ended).sortedByDescending { it.date }
    }

    /** Head-to-head, each team's last matches and coming fixtures, and league tables (a tennis tournament's players), built from the matches played. */
    private fun statistics(p: List<String>): MockResponse {
        if (p.firstOrNull() != "stats") return status(404)
        val played = played()
        val date = java.time.format.DateTimeFormatter.ofPattern("d.M.yyyy")
        fun teams(name: String?) = listOf(mapOf("name" to name))
        fun match(m: Played) = mapOf("home_t" to teams(m.home), "away_t" to teams(m.away), "d" to date.format(m.date),
            "league" to m.league.name, "m_res" to when (m.result) { "H" -> 1; "A" -> 2; else -> 0 }, "score" to m.score.joinToString(":"), "surf" to m.surface?.take(1))
        if (p.size == 2) {
            val event = data.events.find { it.id == p[1] } ?: return status(404)
            val tennis = data.sport(event).code == "tennis"
            fun player(name: String?) = data.players.find { it.name == name }
            // A tennis player's matches won and lost, in all and on each surface, and the surface played on now
            // (surfaces sent as the app reads them: C, H or G).
            fun team(name: String?): Map<String, Any?> {
                val base = mapOf("team" to listOf(mapOf("name" to name, "cur_rank" to player(name)?.rank)))
                if (!tennis) return base
                val own = played.filter { it.home == name || it.away == name }
                fun won(m: Played) = (m.result == "H" && m.home == name) || (m.result == "A" && m.away == name)
                fun record(key: String, ms: List<Played>) = listOf("won$key" to ms.count(::won), "lost$key" to ms.count { !won(it) })
                return base + ("sur" to event.league.surface?.take(1)) + record("", own) +
                    listOf("CLAY", "HARD", "GRASS").flatMap { sur -> record("_" + sur.lowercase(), own.filter { it.surface == sur }) }
            }
            // A tennis player's serve over the results that give it: aces and double faults a match and a set, the rest in per cent.
            fun serve(name: String?): Map<String, Any?>? {
                val sides = played.mapNotNull { m -> m.serve?.get(if (m.home == name) 0 else if (m.away == name) 1 else return@mapNotNull null)?.to(m.score.sum()) }
                if (sides.isEmpty()) return null
                fun total(i: Int) = sides.sumOf { it.first[i] }
                fun average(i: Int, n: Int) = Math.round(total(i) * 10.0 / n) / 10.0
                val sets = sides.sumOf { it.second }
                return mapOf("aces_match" to average(0, sides.size), "aces_set" to average(0, sets),
                    "doublef_match" to average(1, sides.size), "doublef_set" to average(1, sets),
                    "1st_serve_ok" to Math.round(total(2).toDouble() / sides.size), "1st_serve_pts" to Math.round(total(3).toDouble() / sides.size),
                    "2nd_serve_pts" to Math.round(total(4).toDouble() / sides.size))
            }
            fun years(name: String?) = player(name)?.years?.map { (year, rank) -> mapOf("year" to year, "round" to rank.toString()) }
            fun past(team: String?) = played.filter { it.home == team || it.away == team }.map { m ->
                val won = (m.result == "H" && m.home == team) || (m.result == "A" && m.away == team)
                match(m) + ("r" to if (m.result == "D") "R" else if (won) "V" else "P")
            }
            fun fixtures(team: String?) = data.events.filter { it.id != event.id && !it.outright && !state.started(it) && (it.home == team || it.away == team) }
                .map { e -> mapOf("home_t" to teams(e.home), "away_t" to teams(e.away), "d" to date.format(state.startOf(e).atZone(java.time.ZoneOffset.UTC)), "league" to e.league.name) }
            val mutual = played.filter { setOf(it.home, it.away) == setOf(event.home, event.away) }
            fun wins(team: String?) = mutual.count { (it.result == "H" && it.home == team) || (it.result == "A" && it.away == team) }
            return ok(mapOf("home_team" to team(event.home), "away_team" to team(event.away), "league_name" to event.league.name,
                "mutual" to mutual.map(::match), "res_home" to past(event.home), "res_away" to past(event.away),
                "fixt_home" to fixtures(event.home), "fixt_away" to fixtures(event.away),
                "mutual_bal" to mapOf("home" to wins(event.home), "away" to wins(event.away), "tie" to mutual.count { it.result == "D" }),
                "home_match_stats" to serve(event.home), "away_match_stats" to serve(event.away),
                "home_prev_seasons" to years(event.home), "away_prev_seasons" to years(event.away)))
        }
        if (p.size == 3) {
            fun norm(t: String) = java.text.Normalizer.normalize(t, java.text.Normalizer.Form.NFD)
                .replace(Regex("\\p{M}"), "").lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
            val league = data.leagues.find { it.id == p[2] || norm(it.code) == norm(p[2]) || norm(it.name) == norm(p[2]) }
                ?: return status(404)
            val inLeague = played.filter { it.league.id == league.id }
            val teams = (data.events.filter { it.league.id == league.id && !it.outright }.flatMap { listOf(it.home, it.away) } +
                inLeague.flatMap { listOf(it.home, it.away) }).filterNotNull().distinct()
            // A tennis tournament: its players by their ranking, seeded by it, each with the matches won and lost in all and on
            // the tournament's surface (sent as the app reads it: C, H or G).
            if (data.parent(data.parent(league)!!)!!.code == "tennis") {
                val players = teams.mapNotNull { t -> data.players.find { it.name == t } }.sortedBy { it.rank ?: Int.MAX_VALUE }
                fun record(name: String, ms: List<Played>) = ms.filter { it.home == name || it.away == name }
                    .partition { (it.result == "H" && it.home == name) || (it.result == "A" && it.away == name) }.let { (w, l) -> w.size to l.size }
                return ok(mapOf("l_id" to league.id, "league" to league.name,
                    "ranking" to players.map { mapOf("rank" to it.rank, "player" to it.name, "nat" to it.nat, "points" to it.points) },
                    "tournament_players" to players.mapIndexed { i, player ->
                        val (won, lost) = record(player.name, played)
                        val (surW, surL) = record(player.name, played.filter { it.surface == league.surface })
                        mapOf("players" to listOf(mapOf("cur_rank" to player.rank, "name" to player.name, "nat" to player.nat)), "seed" to player.rank?.let { "${i + 1}" },
                            "sur" to league.surface?.take(1), "won" to won, "lost" to lost, "sur_w" to surW, "sur_l" to surL)
                    }))
            }
            val rows = teams.map { t ->
                val matches = inLeague.filter { it.home == t || it.away == t }
                val won = matches.count { (it.result == "H" && it.home == t) || (it.result == "A" && it.away == t) }
                val tie = matches.count { it.result == "D" }
                fun goals(own: Boolean) = matches.sumOf { if ((it.home == t) == own) it.score[0] else it.score[1] }
                mapOf("team" to t, "matches" to matches.size, "won" to won, "tie" to tie, "lost" to matches.size - won - tie,
                    "g_for" to goals(true), "g_against" to goals(false), "points" to won * 3 + tie)
            }.sortedByDescending { it["points"] as Int }.mapIndexed { i, r -> r + ("rank" to i + 1) }
            return ok(mapOf("l_id" to league.id, "league" to league.name, "ranking" to null,
                "groups" to listOf(mapOf("group" to null, "group_status" to "active", "group_type" to "table", "rows" to rows))))
        }
        return status(404)
    }

    /** A pregenerated preview for each asked match, written from its odds. */
    private fun analysis(matchIds: String): MockResponse = ok(matchIds.split(",").mapNotNull { id ->
        val e = data.events.find { it.id == id.trim() } ?: return@mapNotNull null
        val mr = e.markets.firstOrNull { it.type == "MR" || it.type == "HH" } ?: return@mapNotNull null
        val favourite = mr.outcomes.minByOrNull { it.price }!!
        val text = when (favourite.subType) {
            "H" -> "${e.home} jde do zápasu jako favorit (kurz ${favourite.price})."
            "A" -> "${e.away} jde do zápasu jako favorit (kurz ${favourite.price})."
            else -> "Sázkaři čekají vyrovnaný zápas (remíza ${favourite.price})."
        }
        mapOf("HomeTeam" to e.home, "AwayTeam" to e.away, "Text" to text)
    })
}
