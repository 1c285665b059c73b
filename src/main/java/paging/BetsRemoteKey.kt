package paging

import androidx.room.Entity
import app.bet2.BetStatus

/**
 * Where the next page of one bet list starts: the key of the page after the bet [betId] in the
 * list of [betType] bets, or null after the last page.
 */
@Entity(tableName = "bets_remote_keys", primaryKeys = ["betId", "betType"])
data class BetsRemoteKey(
    val betId: String,
    val betType: BetStatus,
    val nextKey: String?,
)
