package cz.garrimex.bravovel.db

import androidx.room.TypeConverter
import kotlinx.datetime.LocalDateTime

/**
 * Stores a consent's change time as ISO-8601 text.
 */
class DateTimeConverter {
    @TypeConverter
    fun toStoredValue(value: LocalDateTime): String = value.toString()

    @TypeConverter
    fun fromStoredValue(value: String): LocalDateTime = LocalDateTime.parse(value)
}
