package betting.evtavio.data

import app.bet2.BetSource

/**
 * [BetSource] values are persisted as DB tokens.
 */
object BetSourceCodec {
    /** Serializes [BetSource] to its DB token. */
    fun toWireValue(value: BetSource): String = value.dbValue

    /** Deserializes [BetSource] from its DB token. */
    fun fromWireValue(value: String): BetSource {
        // Throws NoSuchElementException for an unknown token. If two values share a token, the
        // first one wins.
        return BetSource.values().first { it.dbValue == value }
    }
}
