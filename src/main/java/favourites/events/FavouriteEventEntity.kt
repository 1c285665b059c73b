/*
 * Room row of favourite_events; the event id is its sole primary key.
 */
package favourites.events

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favourite_events")
data class FavouriteEventEntity(@PrimaryKey val id: String)
