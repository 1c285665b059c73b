package cz.garrimex.bravovel.db

import androidx.room.TypeConverter
import cz.garrimex.bravovel.model.LocalConsentStatus

/**
 * Stores a consent's local status as its constant's name.
 */
class StatusConverter {
    @TypeConverter
    fun toStoredValue(value: LocalConsentStatus): String = value.name

    @TypeConverter
    fun fromStoredValue(value: String): LocalConsentStatus = LocalConsentStatus.valueOf(value)
}
