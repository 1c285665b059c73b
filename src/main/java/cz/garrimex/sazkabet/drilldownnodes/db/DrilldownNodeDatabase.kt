package cz.garrimex.sazkabet.drilldownnodes.db

import androidx.room.RoomDatabase
import drilldown.DrilldownRepository

/**
 * Room database whose only exposed access point is the DrilldownRepository for drilldown nodes.
 */
abstract class DrilldownNodeDatabase : RoomDatabase() {
    abstract fun getDrilldownNodeDao(): DrilldownRepository
}
