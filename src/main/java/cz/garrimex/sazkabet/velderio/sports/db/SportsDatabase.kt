/*
 * Declares the Room database holding the sports and sports_key tables at schema version 1, and
 * registers the three converters that turn key values and date-times to and from text.
 */
package cz.garrimex.sazkabet.velderio.sports.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.converters.DateTimeConverter
import app.sports.SportEntity
import app.sports.SportsKeyEntity
import app.velderio.shared.TimeFilterMapper
import app.sports.EventStateMapper

@Database(
	version = 1,
	entities = [
		SportEntity::class,
		SportsKeyEntity::class
	], exportSchema = true
)
@TypeConverters(
	EventStateMapper::class,
	DateTimeConverter::class,
	TimeFilterMapper::class
)

abstract class SportsDatabase : RoomDatabase() {
	abstract fun getSportsDao(): SportsDao
}
