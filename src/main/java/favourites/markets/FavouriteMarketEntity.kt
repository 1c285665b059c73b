/*
 * A Room row for one favourited market, where an id of 0 lets the database assign the key.
 */
package favourites.markets

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

@Entity(tableName = "favourite_markets")
data class FavouriteMarketEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val marketId: String,
    val addedAt: ZonedDateTime,
)
