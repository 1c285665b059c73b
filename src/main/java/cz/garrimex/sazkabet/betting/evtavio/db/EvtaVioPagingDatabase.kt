/*
 * Abstract Room database that hands out three stores through settledBetDao, unsettledBetDao and
 * betsRemoteKeyDao.
 */
package cz.garrimex.sazkabet.betting.evtavio.db

import androidx.room.RoomDatabase
import betting.evtavio.data.BetDao
import betting.evtavio.data.BetRemoteKeyStore
import betting.evtavio.data.RepoStore

abstract class EvtaVioPagingDatabase : RoomDatabase() {
    abstract fun settledBetDao(): RepoStore
    abstract fun unsettledBetDao(): BetDao
    abstract fun betsRemoteKeyDao(): BetRemoteKeyStore
}
