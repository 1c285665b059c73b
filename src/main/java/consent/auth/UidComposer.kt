/*
 * A uid is the division code followed by the lowercase MD5 hex of the full system code plus the
 * player id.
 */
package consent.auth

import app.bravovel.BravoVelConfiguration

class UidComposer(private val configuration: BravoVelConfiguration) {

    fun composeUid(playerId: String): String {
        val divisionCode = configuration.app.divisionSystemCode
        val md5full = CryptoUtils2.md5Hex(configuration.app.fullSystemCode + playerId).lowercase()
        return divisionCode + md5full
    }
}
