/*
 * Room row for one soft info message, stored in the soft_info_message table.
 */
package app.softinfo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key id defaults to 1, so entities built without one share a key and a REPLACE insert
 * overwrites the earlier row; fetchCounter starts at 0.
 */
@Entity(tableName = "soft_info_message")
data class SoftInfoMessageEntity(
    @ColumnInfo(name = "api_id")
    val apiId: String,
    @ColumnInfo(name = "text")
    val text: String,
    @ColumnInfo(name = "frequency")
    val frequency: Int,
    @ColumnInfo(name = "fetch_counter")
    val fetchCounter: Int = 0,
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int = 1,
)
