// Stand-in for the app's backend: the data model read from stubs/data and the server's state
// (the clock events run on, sessions, the player's balance, placed bets).
package stubs.server

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class Node(val id: String, val name: String, val code: String, val order: Int, val parentId: String?, val level: Int,
           /** A tennis tournament's court surface (CLAY, HARD, GRASS); null elsewhere. */
           val surface: String? = null)

class Outcome(val id: String, val name: String, val subType: String, var price: BigDecimal, val order: Int, val wins: Boolean) {
    lateinit var market: Market
}

class Market(val id: String, val type: String, val name: String, val handicap: Double?, val order: Int, val outcomes: List<Outcome>) {
    lateinit var event: Event
}

class Event(
    val id: String,
    val league: Node,
    val home: String?,
    val away: String?,
    val title: String?,
    val startMinutes: Long,
    val durationMinutes: Long,
    val top: Boolean,
    val video: Boolean,
    val score: List<Int>?,
    val outright: Boolean,
    val order: Int,
    val markets: List<Market>,
    /** The event's id at the match tracker's provider, sent in its externalIds; null for none. */
    val trackerId: String? = null,
    /** Tennis: the games of each set played so far, the last in play, and the points of the game in play. */
    val sets: List<List<Int>>? = null,
    val game: List<String>? = null,
) {
    val name: String get() = title ?: "$home - $away"
}

/**
 * A match that ended before the server started: its league, teams, how many days ago and its final score. A tennis
 * match adds its surface and each player's serve: aces, double faults, first serves in and points won on the first
 * and on the second serve (the last three in per cent).
 */
class Result(val league: Node, val home: String, val away: String, val daysAgo: Long, val score: List<Int>,
             val surface: String? = null, val serve: List<List<Int>>? = null)

/** A tennis player's ranking now (with its points and the player's country) and at the end of past years (year, rank). */
class TennisPlayer(val name: String, val rank: Int?, val years: List<List<Int>>, val points: Int? = null, val nat: String? = null)

class Limits(val minStake: BigDecimal, val maxStake: BigDecimal, val maxPayout: BigDecimal, val cashoutMargin: BigDecimal,
             val akoBonusPercent: BigDecimal, val akoBonusMinLegs: Int)

class Content(val raw: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    val appConfig: Map<String, Any?> get() = raw["appConfig"] as Map<String, Any?>
    fun flag(name: String): Boolean = appConfig[name] == true
    @Suppress("UNCHECKED_CAST")
    fun list(name: String): List<Any?> = (raw[name] as? List<Any?>).orEmpty()
}

class Player(val raw: Map<String, Any?>) {
    val username = raw["username"] as String
    val password = raw["password"] as String
    val playerId = raw["playerId"] as String
    val currency = raw["currency"] as String
}

class StubData(
    val sports: List<Node>,
    val countries: List<Node>,
    val leagues: List<Node>,
    val events: List<Event>,
    val results: List<Result>,
    val limits: Limits,
    val players: List<TennisPlayer>,
    val player: Player,
    val content: Content,
) {
    val nodes: Map<String, Node> = (sports + countries + leagues).associateBy { it.id }
    val outcomes: Map<String, Outcome> = events.flatMap { e -> e.markets.flatMap { it.outcomes } }.associateBy { it.id }

    fun parent(node: Node): Node? = node.parentId?.let { nodes[it] }
    fun country(e: Event): Node = parent(e.league)!!
    fun sport(e: Event): Node = parent(country(e))!!

    companion object {
        /** Outcome sub-type codes the app reads, in the order the data lists the outcomes. */
        private val subTypes = mapOf(
            "MR" to listOf("H", "D", "A"), "DC" to listOf("1", "3", "2"),
            "HH" to listOf("H", "A"), "HL" to listOf("L", "H"),
        )

        @Suppress("UNCHECKED_CAST")
        fun load(dir: File): StubData {
            fun read(name: String) = Json.parse(File(dir, name).readText()) as Map<String, Any?>
            val book = read("sportsbook.json")
            fun maps(key: String) = (book[key] as List<Map<String, Any?>>)
            fun int(v: Any?) = (v as Number).toInt()
            val sports = maps("sports").map { Node(it["id"] as String, it["name"] as String, it["code"] as String, int(it["displayOrder"]), null, 2) }
            val countries = maps("countries").map { Node(it["id"] as String, it["name"] as String, it["code"] as String, int(it["displayOrder"]), it["sportId"] as String, 3) }
            val leagues = maps("leagues").map { Node(it["id"] as String, it["name"] as String, it["code"] as String, int(it["displayOrder"]), it["countryId"] as String, 4,
                it["surface"] as String?) }
            val leagueById = leagues.associateBy { it.id }
            fun event(it: Map<String, Any?>, index: Int, outright: Boolean): Event {
                val eventId = it["id"] as String
                val markets = (it["markets"] as List<Map<String, Any?>>).mapIndexed { mi, m ->
                    val marketId = "$eventId${mi + 1}"
                    val type = m["type"] as String
                    val winner = m["winner"] as String?
                    val outcomes = (m["outcomes"] as List<List<Any?>>).mapIndexed { oi, o ->
                        val name = o[0] as String
                        Outcome("$marketId${oi + 1}", name, subTypes[type]?.getOrNull(oi) ?: "H",
                            BigDecimal(o[1].toString()).setScale(2, RoundingMode.HALF_UP), oi + 1, name == winner)
                    }
                    Market(marketId, type, m["name"] as String, (m["handicap"] as Number?)?.toDouble(), mi + 1, outcomes)
                        .also { market -> outcomes.forEach { o -> o.market = market } }
                }
                return Event(eventId, leagueById.getValue(it["leagueId"] as String), it["home"] as String?, it["away"] as String?,
                    it["name"] as String?, (it["startInMinutes"] as Number).toLong(), (it["durationMinutes"] as Number).toLong(),
                    it["top"] == true, it["video"] == true, (it["score"] as List<Number>?)?.map { n -> n.toInt() },
                    outright, index + 1, markets, it["trackerId"] as String?,
                    (it["sets"] as List<List<Number>>?)?.map { s -> s.map { n -> n.toInt() } }, it["game"] as List<String>?).also { e -> markets.forEach { m -> m.event = e } }
            }
            val events = maps("events").mapIndexed { i, it -> event(it, i, false) } +
                maps("outrights").mapIndexed { i, it -> event(it, i, true) }
            val results = maps("results").map {
                Result(leagueById.getValue(it["leagueId"] as String), it["home"] as String, it["away"] as String,
                    (it["daysAgo"] as Number).toLong(), (it["score"] as List<Number>).map { n -> n.toInt() }, it["surface"] as String?,
                    (it["serve"] as List<List<Number>>?)?.map { side -> side.map { n -> n.toInt() } })
            }
            val l = book["limits"] as Map<String, Any?>
            fun dec(v: Any?) = BigDecimal(v.toString())
            val limits = Limits(dec(l["minStake"]), dec(l["maxStake"]), dec(l["maxPayout"]), dec(l["cashoutMargin"]),
                dec(l["akoBonusPercent"]), int(l["akoBonusMinLegs"]))
            val players = (book["players"] as List<Map<String, Any?>>?).orEmpty().map {
                TennisPlayer(it["name"] as String, (it["rank"] as Number?)?.toInt(), (it["years"] as List<List<Number>>).map { y -> y.map(Number::toInt) },
                    (it["points"] as Number?)?.toInt(), it["nat"] as String?)
            }
            return StubData(sports, countries, leagues, events, results, limits, players, Player(read("player.json")), Content(read("content.json")))
        }
    }
}

/** One leg of a placed bet: the outcomes picked in it with the prices they were taken at. */
class PlacedLeg(val documentId: String, val picks: List<Pair<Outcome, BigDecimal>>, val group: String?, val banker: Boolean)

class PlacedBet(
    val id: String,
    val slipId: String,
    val receipt: String,
    val betTypeRef: String,
    val placedAt: Instant,
    val legs: List<PlacedLeg>,
    val stake: BigDecimal,
    val lines: Int,
    /** For a combination bet: the sizes of the leg combinations it takes, with its stake on each line. */
    val systems: List<Pair<Int, BigDecimal>>,
    /** The odds changes the bet was placed to accept. */
    val priceChangeBehaviour: String? = null,
) {
    var status = "PLACED"
    var settledAt: Instant? = null
    var winnings: BigDecimal? = null
    val isSettled get() = settledAt != null
    val isCombi get() = systems.isNotEmpty()
}

class StubState(val data: StubData) {
    val content get() = data.content
    val startedAt: Instant = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MINUTES)
    val finished = mutableSetOf<String>()
    var balance: BigDecimal = BigDecimal(data.player.raw["balance"].toString()).setScale(2, RoundingMode.HALF_UP)
    val sessions = mutableMapOf<String, String>()
    val authCodes = mutableMapOf<String, String>()
    val accessTokens = mutableMapOf<String, String>()
    val bets = mutableListOf<PlacedBet>()
    val pushTokens = mutableSetOf<String>()
    val consents = mutableMapOf<String, Boolean>()
    var enrolled = false
    /** The PIN logins refused since the last login that succeeded. */
    var pinFailures = 0
    val exclusions = mutableListOf<Map<String, Any?>>()
    /** The reason ids of the player's restrictions (129: restricted from play). */
    val restrictions = mutableListOf<Int>()
    /** The player's due-diligence status ("Required" when a check is due), null when none is. */
    var dueDiligence: String? = null
    /** The player's password: player.json's until a reset changes it. */
    var password: String = data.player.password
    /** Whether the player must change the password at the next login (with the one-time code). */
    var passwordResetDue = false
    private var counter = 1000

    fun nextId(): Int = ++counter

    fun now(): Instant = Instant.now()
    fun startOf(e: Event): Instant = startedAt.plusSeconds(e.startMinutes * 60)
    fun endOf(e: Event): Instant = startOf(e).plusSeconds(e.durationMinutes * 60)
    fun started(e: Event) = !now().isBefore(startOf(e))
    fun ended(e: Event) = e.id in finished || !now().isBefore(endOf(e))
    fun live(e: Event) = started(e) && !ended(e) && !e.outright
    /** An outcome can be bet on while its event has not ended (outrights until they start). */
    fun open(o: Outcome) = !ended(o.market.event) && !(o.market.event.outright && started(o.market.event))

    /** The player id of a bearer token issued by the auth stand-in, or null. */
    fun playerOf(call: Call): String? =
        call.header("Authorization")?.removePrefix("Bearer ")?.trim()?.let { accessTokens[it] }

    companion object {
        private val restTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX").withZone(ZoneOffset.UTC)
        private val socketTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC)
        fun time(i: Instant): String = restTime.format(i)
        fun socketTime(i: Instant): String = socketTime.format(i)
    }
}

fun BigDecimal.money(): BigDecimal = setScale(2, RoundingMode.HALF_UP)

/** Fractional form of a decimal price: 2.45 -> 29/20. */
fun fraction(price: BigDecimal): Pair<Int, Int> {
    var num = price.subtract(BigDecimal.ONE).multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toInt()
    var den = 100
    val g = java.math.BigInteger.valueOf(num.toLong()).gcd(java.math.BigInteger.valueOf(den.toLong())).toInt().coerceAtLeast(1)
    num /= g; den /= g
    return num to den
}

fun priceOf(num: Number, den: Number): BigDecimal =
    BigDecimal.ONE.add(BigDecimal(num.toString()).divide(BigDecimal(den.toString()), 4, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP)
