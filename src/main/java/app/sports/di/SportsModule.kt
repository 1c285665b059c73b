/*
 * Wires up the sports data layer by hand: a Room database, its DAO, and a Store5 store keyed by
 * EventQuery. The store's fetcher streams drilldown responses from SportsRemoteDataSource, and the
 * converter maps them to SportEntity lists. The source of truth persists and reads those lists
 * through SportsDao. The reader, writer and delete each derive the same SportsKeyEntity from the
 * query, so rows written for one query are found again by that query. Build the database first,
 * pass it to provideSportsDao, then give that DAO to provideSportsStore.
 */
package app.sports.di

import android.content.Context
import androidx.room.Room
import app.sport.EventQuery
import app.sports.SportEntity
import app.sports.SportsKeyEntity
import app.sportsdata.mapping.DrilldownMapper
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import cz.garrimex.sazkabet.velderio.sports.db.SportsDao
import cz.garrimex.sazkabet.velderio.sports.db.SportsDatabase
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.minutes
import org.mobilenativefoundation.store.store5.Converter
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import sn.from
import org.mobilenativefoundation.store.store5.Validator

object SportsModule {

    /**
     * Each call returns a new Room instance for the database file named sports.
     */
    fun provideSportsDatabase(context: Context): SportsDatabase {
        return Room.databaseBuilder(context, SportsDatabase::class.java, "sports")
            .build()
    }

    fun provideSportsDao(database: SportsDatabase): SportsDao {
        return database.getSportsDao()
    }

    /**
     * The store keeps each list in memory for one minute after writing it. A cached list counts as
     * valid while any entity's expiresIn is after now, so an empty list is always stale and is
     * fetched again. For example, a list whose entries expired one minute ago and expire in five
     * minutes is still valid.
     */
    fun provideSportsStore(
        sportsRemoteDataSource: SportsRemoteDataSource,
        sportsDao: SportsDao,
        sportsConverter: DrilldownMapper,
    ): Store<EventQuery, List<SportEntity>> {
        // The writer copies the query's key into every entity before reinsert, because entities
        // from the converter carry no query key. fromOutputToLocal passes lists through unchanged.
        return StoreBuilder
            .from(
                fetcher = (Fetcher.ofFlow { key: EventQuery ->
                    sportsRemoteDataSource.pollDrilldowns(
                        key.eventState,
                        key.startTimeRange,
                        key.pollPeriod
                    )
                }),
                sourceOfTruth = SourceOfTruth.of(
                    reader = { key: EventQuery ->
                        val sportsKeyEntity = SportsKeyEntity.create(key)
                        sportsDao.getSportsByKey(sportsKeyEntity.eventState, sportsKeyEntity.startTimeRange)
                    },
                    writer = { key: EventQuery, input: List<SportEntity> ->
                        val sportsKeyEntity = SportsKeyEntity.create(key)
                        val sportsUpdated = input.map { sport -> sport.copy(key = sportsKeyEntity) }
                        sportsDao.reinsert(
                            sports = sportsUpdated,
                            eventState =  sportsKeyEntity.eventState,
                            startTimeRange = sportsKeyEntity.startTimeRange
                        )
                    },
                    delete = { key: EventQuery ->
                        val sportsKeyEntity = SportsKeyEntity.create(key)
                        sportsDao.deleteByKey(sportsKeyEntity.eventState, sportsKeyEntity.startTimeRange)
                    },
                    deleteAll = { sportsDao.deleteAll() },
                ),
                converter = Converter
                    .Builder<List<DrilldownNodeResponse>, List<SportEntity>, List<SportEntity>>()
                    .fromNetworkToLocal { input ->
                        sportsConverter.mapDrilldownNodes(input)
                    }
                    .fromOutputToLocal { sources ->
                        sources
                    }
                    .build()
            )
            .validator(
                Validator.by(
                    // cached sports stay valid while at least one of them has not expired yet
                    validator = { sportsList: List<SportEntity> ->
                        val now = LocalDateTime.now()
                        sportsList.any { it.expiresIn.isAfter(now) }
                    }
                )
            )
            .cachePolicy(
                MemoryPolicy
                    .MemoryPolicyBuilder<EventQuery, List<SportEntity>>()
                    .setExpireAfterWrite(1.minutes)
                    .build()
            )
            .build()
    }
}
