/*
 * Room row for a favourite league, stored and keyed by its string id alone.
 */
package providers.primary

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("favourite_leagues")
data class FavouriteLeagueEntity(
    @PrimaryKey
    @ColumnInfo("id")
    val id: String,
)
