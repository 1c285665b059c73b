/*
 * Hilt bindings in the singleton component that build the Room database of seen popup banners and
 * expose its DAO as the SeenPopupBannerStore that consumers inject.
 */
package app.events

import android.content.Context
import androidx.room.Room
import app.banner.seen.SeenPopupBannerStore
import cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.db.SeenPopupBannersDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PopupBannerModule {
    companion object {
        /**
         * Builds a Room database stored under the name seen_popups, using the application context
         * rather than a shorter-lived one.
         */
        @Provides
        fun provideDatabase(@ApplicationContext context: Context): SeenPopupBannersDatabase = Room.databaseBuilder(
            context,
            SeenPopupBannersDatabase::class.java,
            "seen_popups"
        ).build()

        /**
         * Consumers of SeenPopupBannerStore receive the DAO taken from whichever database instance
         * Dagger supplies here.
         */
        @Provides
        fun provideDao(database: SeenPopupBannersDatabase): SeenPopupBannerStore = database.seenPopupBannerDao()
    }
}
