/*
 * Hilt bindings, installed in the singleton component, that build two in-memory Room databases and
 * one Moshi instance. Each database is created once with an injected JSON type converter. The DAO
 * providers are not scoped themselves but always read from that single database instance, so every
 * consumer sees the same tables. Data held in either database does not outlive the app process.
 */
package app.jalvedor.data

import android.content.Context
import androidx.room.Room
import app.jalvedor.codec.JalveDorJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import betting.evtavio.data.BetDao
import betting.evtavio.data.BetRemoteKeyStore
import betting.evtavio.data.OutcomesJsonAdapter
import betting.evtavio.data.RepoStore
import com.squareup.moshi.Moshi
import cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase
import cz.garrimex.sazkabet.core.networking.BigDecimalAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.BigIntegerAdapter
import cz.garrimex.sazkabet.mivorio.moshiadapters.ZonedDateTimeAdapter
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroupAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface DatabaseModule {

    companion object Providers {

        @Singleton
        @Provides
        fun provideJalveDorDatabase(
            @ApplicationContext context: Context,
            jalveDorConverter: JalveDorJsonAdapter
        ): JalveDorDatabase {
            // addTypeConverter hands Room the injected converter instance instead of letting Room
            // construct one itself.
            return Room.inMemoryDatabaseBuilder(context, JalveDorDatabase::class.java).addTypeConverter(jalveDorConverter)
                .build()
        }

        /**
         * Exposes the database's combinatorDao property; the return type is inferred from that
         * property.
         */
        @Provides
        fun provideJalveDorDao(db: JalveDorDatabase) = db.combinatorDao

        /**
         * Moshi consults adapters in the order they are added, so the specific adapters take
         * precedence and the reflective KotlinJsonAdapterFactory, added last, acts as the fallback
         * for Kotlin classes.
         */
        @Singleton
        @Provides
        fun provideMoshi(): Moshi =
            Moshi.Builder()
                .add(BigDecimalAdapter)
                .add(BigIntegerAdapter)
                .add(ZonedDateTimeAdapter)
                .add(CombinatorGroupAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()

        @Singleton
        @Provides
        fun provideEvtaVioPagingDatabase(
            @ApplicationContext context: Context,
            outcomeTypeConverter: OutcomesJsonAdapter
        ): EvtaVioPagingDatabase {
            // Same pattern as the other database: an injected converter, in-memory storage and one
            // instance per singleton component.
            return Room.inMemoryDatabaseBuilder(context, EvtaVioPagingDatabase::class.java)
                .addTypeConverter(outcomeTypeConverter)
                .build()
        }

        /**
         * Binds BetRemoteKeyStore to the database's betsRemoteKeyDao.
         */
        @Provides
        fun provideEvtaVioPagingDao(evtaVioPagingDatabase: EvtaVioPagingDatabase): BetRemoteKeyStore {
            return evtaVioPagingDatabase.betsRemoteKeyDao()
        }

        /**
         * RepoStore is served by settledBetDao.
         */
        @Provides
        fun provideEvtaVioKeyDao(evtaVioPagingDatabase: EvtaVioPagingDatabase): RepoStore {
            return evtaVioPagingDatabase.settledBetDao()
        }

        /**
         * BetDao is served by unsettledBetDao.
         */
        @Provides
        fun provideEvtaVioOutcomeDao(evtaVioPagingDatabase: EvtaVioPagingDatabase): BetDao {
            return evtaVioPagingDatabase.unsettledBetDao()
        }
    }
}
