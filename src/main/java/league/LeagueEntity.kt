/*
 * Room entity that caches one league row for a sport and start-time range, with its display data
 * and an expiry time.
 */
package league

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.TypeConverters
import java.time.LocalDateTime

/**
 * The composite key lets the same league id be stored once for each sport and time range, and the
 * index serves lookups by that pair alone.
 */
@Entity(
    tableName = "leagues",
    primaryKeys = ["id", "key_sportId", "key_startTimeRange"],
    indices = [
        Index(value = ["key_sportId", "key_startTimeRange"])
    ]
)
data class LeagueEntity(
    val id: String,
    @Embedded(prefix = "key_")
    val key: LeaguesKeyEntity,
    val name: String,
    val countryName: String?,
    val displayOrder: Long,
    val numberOfEvents: Int?,
    @TypeConverters(ListConverter::class)
    val drilldownNames: List<String>,
    val expiresIn: LocalDateTime)
