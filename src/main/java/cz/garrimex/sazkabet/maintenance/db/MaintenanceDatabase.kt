/*
 * Room database base class exposing the maintenance DAO, with an empty companion object.
 */
package cz.garrimex.sazkabet.maintenance.db

import androidx.room.RoomDatabase
import maintenancedao.MaintenanceDao

abstract class MaintenanceDatabase: RoomDatabase() {
    abstract fun maintenanceDao(): MaintenanceDao
    companion object
}
