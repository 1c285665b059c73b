// Stand-in for the app's backend: the app-config JSON answers, stories, CMS menus, promo
// competitions, stream access, the documents of stubs/data, and plain answers for tracking,
// analytics and images.
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate

object ContentHandler {
    private val state get() = StubServer.state
    private val content get() = state.content
    private val config get() = content.appConfig

    @Suppress("UNCHECKED_CAST")
    fun appConfig(call: Call, name: String): MockResponse = when {
        name == "config-android" -> ok(mapOf("showFeedback" to config["showFeedback"]))
        name.startsWith("18warning") -> ok(mapOf("display" to config["adultWarning"]))
        name.startsWith("update-dialog") -> {
            val u = config["update"] as Map<String, Any?>
            ok(mapOf("android" to mapOf(
                "soft_version" to (u["softVersion"] as Number).toInt(),
                "forced_version" to (u["forcedVersion"] as Number).toInt(),
                "download_link" to "${StubServer.baseUrl}download/app.apk",
                "soft_version_message" to u["softMessage"],
                "forced_version_message" to u["forcedMessage"],
                "show_soft_dialog_google_play" to u["showSoftDialogGooglePlay"],
                "distribution_page_url" to "${StubServer.baseUrl}download/",
            )))
        }
        name == "rglimits-allapps" -> ok(mapOf("newSolution" to config["rgLimitsNewSolution"]))
        name.startsWith("registration") -> ok(mapOf("open_in" to config["registrationOpenIn"]))
        name.startsWith("identity-verification") -> ok(mapOf("open_in_android" to config["identityVerificationOpenIn"]))
        name.startsWith("2fa-display") -> ok(mapOf("display" to config["twoFactorDisplay"]))
        name.startsWith("netloss-display") -> ok(mapOf("display" to config["netLossDisplay"]))
        name == "country-names" -> ok(mapOf("country_codes" to content.list("countries").map {
            val (code, label) = it as List<String>
            mapOf("code" to code, "name" to label)
        }))
        name == "sports-use-country-name" -> ok(mapOf("sports" to content.list("sportsUseCountryName")))
        name == "live-sports-count" -> SportsHandler.liveSportsCount()
        // Each rule's steps as the data gives them, every field sent (null when the data has none).
        name == "market-rules" -> ok(mapOf("rules" to content.list("marketRules").map {
            val r = it as Map<String, Any?>
            fun steps(key: String) = (r[key] as List<Map<String, Any?>>?)?.map { t ->
                listOf("type", "numberOfColumns", "numberOfOutcomes", "showMoreButton", "pattern", "sortBy", "splitBy",
                    "alignBy", "layoutTransform", "outcomeName").associateWith { f -> t[f].let { v -> (v as? Number)?.toInt() ?: v } }
            }
            mapOf("sportCodeRegex" to r["sportCodeRegex"], "groupCodeRegex" to r["groupCodeRegex"],
                "listTransformations" to steps("listTransformations"), "detailTransformations" to steps("detailTransformations"),
                "outrightsTransformations" to steps("outrightsTransformations"))
        }))
        name.startsWith("panicbutton-cta") -> ok(mapOf("isShown" to config["panicButtonShown"]))
        // The marketing popup now running: the first of content.json's popups, none when empty.
        name == "popup" -> (content.list("popups").firstOrNull() as Map<String, Any?>?)?.let {
            ok(mapOf("id" to it["id"], "image" to "${StubServer.baseUrl}images/${it["image"]}", "link" to it["link"]))
        } ?: status(404)
        else -> status(404)
    }

    @Suppress("UNCHECKED_CAST")
    fun stories(): MockResponse = ok(mapOf("slides" to content.list("stories").map {
        val s = it as Map<String, Any?>
        val image = "${StubServer.baseUrl}images/${s["image"]}"
        mapOf("ctaColor" to s["ctaColor"], "ctaLink" to s["ctaLink"], "ctaText" to s["ctaText"], "image" to image,
            "previewImageRectangle" to image, "previewImageSquare" to image, "showCta" to s["showCta"])
    }))

    /** The promo competitions, with the player's state in each: bet today or not. */
    @Suppress("UNCHECKED_CAST")
    fun competitions(playerId: String): MockResponse {
        val known = playerId == state.data.player.playerId
        val today = LocalDate.now()
        val betToday = state.bets.any { LocalDate.ofInstant(it.placedAt, java.time.ZoneId.systemDefault()) == today }
        return ok(content.list("competitions").map {
            val c = it as Map<String, Any?>
            mapOf("category" to c["category"], "end_at" to today.plusDays((c["endInDays"] as Number).toLong()).toString(),
                "name" to c["name"], "webview_slug" to c["slug"],
                "user_state" to when { !known -> "not-login"; betToday -> "bet-today"; else -> "not-bet-today" })
        })
    }

    fun handle(prefix: String, call: Call): MockResponse = when (prefix) {
        "cms" -> if (call.path == "q/cms-content") ok(mapOf("data" to mapOf("cmsContent" to mapOf("items" to listOf(
            mapOf("data" to mapOf("items" to content.list("trendingLeagues").mapNotNull { id ->
                state.data.nodes[id]?.let { mapOf("navigation" to mapOf("competitionId" to it.id), "text" to it.name) }
            }))))))) else status(404)
        "sport" -> sportService(call)
        "perform" -> ok(mapOf("launchInfo" to mapOf("streamLauncher" to listOf(
            mapOf("launcherURL" to "${StubServer.baseUrl}video/${call.path.split("/").getOrNull(2) ?: "stream"}.mp4")))))
        // Tracking, analytics and engagement: taken and dropped.
        "dorsalin", "analytics" -> ok(mapOf("success" to true))
        "images" -> png()
        // A document the app shows in its PDF viewer: the PDF of that name in stubs/data.
        "content" -> java.io.File(StubServer.dataDir(), call.path).takeIf { call.path.endsWith(".pdf") && it.isFile }
            ?.let { MockResponse().setHeader("Content-Type", "application/pdf").setBody(okio.Buffer().write(it.readBytes())) } ?: status(404)
        // The new version's package that the update dialog downloads.
        "download" -> MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
            .setBody(okio.Buffer().write(APK))
        // A stream's file: progressive and empty (the app's player is built with no playlist format).
        "video" -> MockResponse().setHeader("Content-Type", "video/mp4")
        // The connectivity probe: the server itself answers.
        "" -> MockResponse().setBody("ok")
        else -> status(404)
    }

    /** Stream access for a logged-in player on live events that carry video, and the cashout data-stream subscription. */
    private fun sportService(call: Call): MockResponse {
        val p = call.path.split("/")
        return when {
            call.path == "data-streams/subscription/CASHOUT" -> {
                val playerId = state.playerOf(call) ?: return status(401)
                val expires = StubState.time(state.now().plusSeconds(3600))
                ok(mapOf("data" to mapOf("streams" to listOf(mapOf("expirationDate" to expires, "provider" to "MIVORIO",
                    "value" to mapOf("channel" to "CASH_OUT" + playerId.padStart(24, '='), "token" to "cashout-$playerId")))),
                    "player" to mapOf("timestamp" to StubState.time(state.now()))))
            }
            p.size == 4 && p[0] == "streams" && p[2] == "event" -> {
                val event = state.data.events.find { it.id == p[3] } ?: return status(404)
                if (!event.video || !state.live(event)) return ok(mapOf("errors" to listOf(mapOf("id" to "STREAM_NOT_AVAILABLE"))), 404)
                // Streams are for players who have logged in.
                state.playerOf(call) ?: return status(401)
                ok(mapOf("data" to listOf(mapOf("streams" to listOf(mapOf("provider" to "PERFORM",
                    "accessInfo" to mapOf("contentUrl" to event.id,
                        "accessToken" to "stream-token", "key" to "stub")))))))
            }
            else -> status(404)
        }
    }

    /** The downloadable "package": an empty zip archive, the container an APK is. */
    private val APK = byteArrayOf(0x50, 0x4b, 0x05, 0x06) + ByteArray(18)

    /** A 1x1 transparent PNG for every image the app loads. */
    fun png(): MockResponse = MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(PNG))

    private val PNG = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
}
