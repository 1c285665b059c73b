// Stand-in for the app's backend: single sign-on (login of the one stand-in player from
// stubs/data/player.json, balance, keep-alive, logout, restrictions, banners), the
// authorization-code exchange that gives the player API its bearer token, and the host page of the
// account widgets.
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.util.UUID

object PlayerHandler {
    // SSO error codes the app knows (lansaro.model.ErrorCode).
    private const val NO_SESSION = 150000
    private const val ACCESS_DENIED = 151000
    private const val RESET_PASSWORD = 150099
    private const val INCORRECT_OTP = 150101
    private const val PIN_ATTEMPTS = 5

    private val state get() = StubServer.state
    private val player get() = state.data.player

    private fun ssoOk(vararg fields: Pair<String, Any?>): MockResponse =
        ok(mapOf("ErrorCode" to 0, "ErrorMessage" to null, "ErrorAdditionalInfo" to null) + fields)

    private fun ssoError(code: Int, message: String, http: Int = 401): MockResponse =
        ok(mapOf("ErrorCode" to code, "ErrorMessage" to message, "ErrorAdditionalInfo" to null), http)

    /** The session of the call (SessionToken parameter), or null when it was not issued here. */
    private fun session(call: Call): String? = call.query("SessionToken")?.let { state.sessions[it] }

    fun sso(call: Call): MockResponse = when (call.path) {
        "player/login" -> login(call)
        "player/powerauthlogin" -> pinLogin(call)
        "player/getBalance" -> if (session(call) == null) ssoError(NO_SESSION, "Neplatná relace")
            else ssoOk("Balance" to state.balance.toDouble(), "CurrencyCode" to player.currency)
        "player/keepalive" -> if (session(call) == null) ssoError(NO_SESSION, "Neplatná relace") else ssoOk()
        "player/logout" -> { call.query("SessionToken")?.let { state.sessions.remove(it) }; ssoOk() }
        "player/getplayerrestrictions" -> ssoOk("PlayerRestrictions" to state.restrictions.map { mapOf("ReasonID" to it) })
        "resources/getbanners" -> ssoOk("BannerTypes" to bonusBanners(call.query("BonusPolicyID")?.toIntOrNull()))
        // Player details of the signed-in player (session in the X-Session-Token header): a verified
        // account, with the due-diligence status the server holds.
        "GetPlayerDetails" -> if (call.header("X-Session-Token")?.let { state.sessions[it] } == null) status(401)
            else ok(mapOf("TempAccountStatus" to mapOf("LimitedAccountTypeStatus" to "None",
                "PlayerComplianceTrackingCDDStatus" to state.dueDiligence, "PlayerComplianceTrackingCDDReason" to null,
                "AccountTerminationStatus" to null, "AccountTerminationSuspensionReason" to null)))
        else -> status(404)
    }

    /** The banners of a bonus policy (content.json's bonusBanners), grouped by banner type, then by set. */
    @Suppress("UNCHECKED_CAST")
    private fun bonusBanners(policy: Int?): List<Map<String, Any?>> =
        state.content.list("bonusBanners").map { it as Map<String, Any?> }
            .filter { (it["bonusPolicyId"] as Number?)?.toInt() == policy }
            .groupBy { it["type"] }.map { (type, ofType) ->
                mapOf("BannerTypeCode" to type, "BannerSets" to ofType.groupBy { it["set"] }.map { (set, inSet) ->
                    mapOf("SetID" to set, "Banners" to inSet.map {
                        mapOf("GameID" to null, "LinkType" to it["linkType"], "Source" to "${StubServer.baseUrl}images/${it["image"]}",
                            "TargetURL" to it["targetUrl"], "ActionButtonPositiveText" to it["positive"], "ActionButtonNegativeText" to it["negative"])
                    })
                })
            }

    /** Accepts the stand-in player's name and password and refuses every other pair. */
    private fun login(call: Call): MockResponse {
        val body = call.json()
        fun field(vararg names: String) = body.entries.firstOrNull { (k, _) -> names.any { k.equals(it, ignoreCase = true) } }?.value as? String
        val username = field("UserName", "Username", "Login", "LoginName", "Email")
        val password = field("Password")
        if (username == null && password == null) return ssoError(ACCESS_DENIED, "Chybí přihlašovací údaje", 400)
        if (username != player.username || password != state.password) return ssoError(ACCESS_DENIED, "Neplatné přihlašovací údaje")
        if (state.passwordResetDue) {
            // A due reset asks for a new password with the one-time code sent to the player's phone.
            val challenges = body["Challenges"] as? Map<*, *>
            val newPassword = challenges?.get("newPassword") as? String
                ?: return ok(mapOf("ErrorCode" to RESET_PASSWORD, "ErrorMessage" to "Je třeba změnit heslo",
                    "ErrorAdditionalInfo" to mapOf("MissingData" to null, "OneTimePasswordMessageProvider" to "SMS", "PhoneNumber" to player.raw["phone"])), 401)
            if (challenges["oneTimePassword"] != player.raw["otp"]) return ssoError(INCORRECT_OTP, "Neplatný kód")
            state.password = newPassword
            state.passwordResetDue = false
        }
        state.enrolled = true
        state.pinFailures = 0
        return loggedIn()
    }

    /**
     * PIN login works on a device where the player once signed in with name and password, with a request whose
     * body the PIN SDK signed with its activation's key (the activation id stands for it). Each refusal counts
     * against the attempts left.
     */
    private fun pinLogin(call: Call): MockResponse {
        val header = call.header("X-PriveVik-Authorization").orEmpty()
        fun field(name: String) = Regex("$name=\"([^\"]*)\"").find(header)?.groupValues?.get(1)
        val id = field("activation_id")
        val mac = id?.let { javax.crypto.Mac.getInstance("HmacSHA256").apply { init(javax.crypto.spec.SecretKeySpec(it.toByteArray(), "HmacSHA256")) } }
        if (state.enrolled && state.pinFailures < PIN_ATTEMPTS && mac != null &&
            field("signature") == java.util.Base64.getEncoder().encodeToString(mac.doFinal(call.body.toByteArray()))) {
            state.pinFailures = 0
            return loggedIn()
        }
        state.pinFailures++
        return ok(mapOf("ErrorCode" to ACCESS_DENIED, "ErrorMessage" to "Přihlášení PINem se nezdařilo", "ErrorAdditionalInfo" to null,
            "RemainingAttempts" to (PIN_ATTEMPTS - state.pinFailures).coerceAtLeast(0)), 401)
    }

    private fun loggedIn(): MockResponse {
        val token = UUID.randomUUID().toString()
        state.sessions[token] = player.playerId
        val raw = player.raw
        return ssoOk(
            "SessionToken" to token,
            "TrustedDeviceToken" to "device-${player.playerId}",
            "PersonalDetails" to mapOf(
                "FirstName" to raw["firstName"], "LastName" to raw["lastName"], "PlayerID" to player.playerId,
                "CurrencyCode" to player.currency, "Balance" to state.balance.toDouble(), "LanguageCode" to raw["language"],
                "LastLoginDate" to StubState.time(state.now()), "BonusPolicyID" to (raw["bonusId"] as Number?)?.toInt(),
                "PlayerLimitedAccess" to null,
            ),
        )
    }

    /** GET auth redirects to the app with a code for a valid session; POST token trades the code for a bearer token. */
    fun auth(call: Call): MockResponse = when (call.path) {
        "auth" -> {
            val playerId = call.query("token")?.let { state.sessions[it] }
            if (playerId == null) status(401)
            else {
                val code = UUID.randomUUID().toString()
                state.authCodes[code] = playerId
                val redirect = call.query("redirect_uri") ?: "sgd-native-app://native/auth-result"
                MockResponse().setResponseCode(302)
                    .setHeader("Location", "$redirect?code=$code&state=${call.query("state").orEmpty()}")
            }
        }
        "token" -> {
            val playerId = call.form()["code"]?.let { state.authCodes.remove(it) }
            if (playerId == null) ok(mapOf("error" to "invalid_grant"), 400)
            else {
                val access = UUID.randomUUID().toString()
                state.accessTokens[access] = playerId
                ok(mapOf("access_token" to access, "expires_in" to 3600, "not-before-policy" to 0, "refresh_expires_in" to 7200,
                    "refresh_token" to UUID.randomUUID().toString(), "scope" to call.form()["scope"].orEmpty(),
                    "session_state" to playerId, "token_type" to "Bearer"))
            }
        }
        else -> status(404)
    }

    /**
     * The host page the account widgets open in: it reads the widget and the player's session that
     * the app hands it (window.getFrameworkPreferences), shows them and tells the app it is ready.
     */
    fun hostPage(): MockResponse = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
        """<!DOCTYPE html><html><head><meta charset="utf-8"><title>Účet</title></head><body><div id="widget"></div>
        <script>
        var prefs = window.getFrameworkPreferences ? window.getFrameworkPreferences() : {};
        document.getElementById('widget').textContent = JSON.stringify(prefs);
        if (window.NativeAppInterface) NativeAppInterface.sendEvent(JSON.stringify({eventName: 'stateChange', eventData: {state: 'idle'}}));
        </script></body></html>"""
    )
}
