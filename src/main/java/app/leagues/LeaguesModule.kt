/*
 * Supplies the Room database, its DAO and a Store5 store that serves league lists per
 * LeagueStoreKey. The store fetches drilldown nodes from the remote source and converts them to
 * LeagueEntity rows. It writes those rows through the DAO, which acts as the source of truth, and
 * reads them back through a DAO flow. The DAO from provideLeaguesDao is what connects the database
 * to the store.
 */
package app.leagues

import android.content.Context
import androidx.room.Room
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import cz.garrimex.sazkabet.velderio.leagues.db.LeaguesDao
import cz.garrimex.sazkabet.velderio.leagues.db.LeaguesDatabase
import kotlinx.coroutines.runBlocking
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.minutes
import league.LeagueEntity
import league.LeaguesKeyEntity
import league2.LeagueStoreKey
import leagues.converter.LeaguesConverter
import org.mobilenativefoundation.store.store5.Converter
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.Validator
import sn.from

interface LeaguesModule {
  companion object {

    fun provideLeaguesDatabase(
      context: Context
    ): LeaguesDatabase {
      // Every call builds a new database instance over the "leagues" file, so calling it more than
      // once yields separate instances.
      return Room.databaseBuilder(context, LeaguesDatabase::class.java, "leagues")
        .build()
    }

    fun provideLeaguesStore(
      leaguesRemoteDataSource: LeaguesRemoteDataSource,
      leaguesDao: LeaguesDao,
      leaguesConverter: LeaguesConverter
    ): Store<LeagueStoreKey, List<LeagueEntity>> {
      // Both fetching and storage are scoped by the key's sport id and start time range. The
      // writer stamps every entity with the key converted to LeaguesKeyEntity and replaces the
      // rows for that pair, delete drops that pair, and deleteAll clears everything. The
      // network-to-local conversion runs inside runBlocking, which blocks the calling thread until
      // it finishes.
      return StoreBuilder.from(
        fetcher = Fetcher.ofFlow { key: LeagueStoreKey ->
          leaguesRemoteDataSource.fetchDrilldownNodes(
            listOf(key.sportId),
            key.startTimeRange,
          )
        },
        sourceOfTruth = SourceOfTruth.of(
          reader = { key: LeagueStoreKey ->
            val converterKey = LeaguesKeyEntity.fromKey(key)
            leaguesDao
              .observeLeagues(converterKey.sportId, converterKey.startTimeRange)
          },
          writer = { key: LeagueStoreKey, leagues: List<LeagueEntity> ->
            val converterKey = LeaguesKeyEntity.fromKey(key)
            leaguesDao.reinsert(
              leagues.map { it.copy(key = converterKey) },
              converterKey.sportId,
              converterKey.startTimeRange,
            )
          },
          delete = { key: LeagueStoreKey ->
            val converterKey = LeaguesKeyEntity.fromKey(key)
            leaguesDao
              .deleteLeaguesKey(converterKey.sportId, converterKey.startTimeRange)
          },
          deleteAll = leaguesDao::clearLeagues
        ),
        converter = Converter.Builder<List<DrilldownNodeResponse>, List<LeagueEntity>, List<LeagueEntity>>()
          .fromNetworkToLocal { drilldowns ->
            runBlocking { leaguesConverter.convertFromDrilldowns(drilldowns) }
          }
          .fromOutputToLocal { it }
          .build()
      )
        // cached leagues stay valid while at least one of them has not expired
        .validator(Validator.by { leagues ->
          val now = LocalDateTime.now()
          // For example, rows expiring at 10:00 and 12:00 that are checked at 11:00 count as
          // valid, while an empty list is never valid and so counts as stale. Separately,
          // in-memory entries expire one minute after they are written.
          leagues.any { it.expiresIn.isAfter(now) }
        })
        .cachePolicy(
          MemoryPolicy.MemoryPolicyBuilder<LeagueStoreKey, List<LeagueEntity>>()
            .setExpireAfterWrite(1.minutes)
            .build(),
        )
        .build()
    }

    fun provideLeaguesDao(
      database: LeaguesDatabase
    ): LeaguesDao {
      // The DAO is taken from the database passed in, so it works on that database instance.
      return database.leaguesDao
    }
  }
}
