/*
 * Assembles the drilldown-node object graph by hand. A Room database file named drilldown_nodes
 * supplies the DAO. The DAO, the sports data client, the mapper and the dispatcher set together
 * build a DrilldownNodesDataSource, which backs the DrilldownNodesProviderImpl returned as
 * DrilldownNodesProvider. Each function creates a new object per call, so the caller decides
 * scoping.
 */
package drilldown.di

import android.content.Context
import androidx.room.Room
import app.drilldown.DrilldownNodeMapper
import app.network.di.SportsDataClient
import app.settings.DispatcherSet
import cz.garrimex.sazkabet.drilldownnodes.db.DrilldownNodeDatabase
import drilldown.DrilldownRepository as DrilldownNodeDao
import drilldown.provider.DrilldownNodesProvider
import drilldown.provider.DrilldownNodesProviderImpl

object DrilldownNodeModule {

    fun provideDrilldownNodesDataSource(
        sportsDataClient: SportsDataClient,
        drilldownNodeDao: DrilldownNodeDao,
        drilldownNodeConverter: DrilldownNodeMapper,
        dispatchersProvider: DispatcherSet,
    ): DrilldownNodesDataSource {
        return DrilldownNodesDataSource(sportsDataClient, drilldownNodeDao, drilldownNodeConverter, dispatchersProvider)
    }

    fun provideDrilldownNodesRepository(
        drilldownNodesDataSource: DrilldownNodesDataSource,
    ): DrilldownNodesProvider {
        return DrilldownNodesProviderImpl(drilldownNodesDataSource)
    }

    fun provideDrilldownNodeConverter(): DrilldownNodeMapper {
        return DrilldownNodeMapper()
    }

    fun provideDrilldownNodeDao(drilldownNodeDatabase: DrilldownNodeDatabase): DrilldownNodeDao {
        return drilldownNodeDatabase.getDrilldownNodeDao()
    }

    /**
     * Every call builds a separate database object over the same file, and the DAO from
     * provideDrilldownNodeDao belongs to whichever instance is passed in.
     */
    fun provideDrilldownNodeDatabase(context: Context): DrilldownNodeDatabase {
        return Room.databaseBuilder(
            context,
            DrilldownNodeDatabase::class.java,
            "drilldown_nodes",
        ).build()
    }
}
