/*
 * Declares the Room database, holding only the consents table at schema version 1, with the status
 * and date-time converters registered and the DAO reachable as both a function and a property.
 */
package cz.garrimex.bravovel.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cz.garrimex.bravovel.model.entity.ConsentEntity

@Database(
    entities = [ConsentEntity::class],
    version = 1,
    exportSchema = true,
)
@TypeConverters(value = [StatusConverter::class, DateTimeConverter::class])
abstract class BravoVelDatabase : RoomDatabase() {

    abstract fun consentDao(): ConsentDao

    // The consent SDK reads the DAO as a property.
    val consentDao: ConsentDao get() = consentDao()
}
