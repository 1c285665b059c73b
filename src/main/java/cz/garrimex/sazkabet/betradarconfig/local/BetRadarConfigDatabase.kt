/*
 * Room database base class whose only member hands out the DAO for BetRadar configuration records.
 */
package cz.garrimex.sazkabet.betradarconfig.local

import androidx.room.RoomDatabase
import betradarconfigdao.BetRadarConfigDao

abstract class BetRadarConfigDatabase: RoomDatabase() {
    abstract fun betRadarConfigDao(): BetRadarConfigDao
}
