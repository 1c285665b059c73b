package cz.garrimex.sazkabet.betting.jalvedor.db

import androidx.room.RoomDatabase
import stake.data.StakeDao

/**
 * Each abstract DAO property is served by JalveDorDatabase_Impl as one lazily created instance.
 */
abstract class JalveDorDatabase : RoomDatabase() {
    abstract val jalveDorDao: JalveDorDao
    abstract val outcomeDao: OutcomeDao
    abstract val combinatorDao: StakeDao
    abstract val groupDao: OutcomeDao2
}
