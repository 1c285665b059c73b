/*
 * Declares the abstract Room database that hands out the drilldown node DAO.
 */
package cz.garrimex.sazkabet.velderio.drilldownnodes.db

import androidx.room.RoomDatabase
import drilldown.DrilldownNodeDao

abstract class DrilldownNodeDatabase : RoomDatabase() {
    abstract fun drilldownNodeDao(): DrilldownNodeDao
}
