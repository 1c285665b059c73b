/*
 * Declares a Room database at schema version 1 that holds only the SeenPopupBanner table and gives
 * out its store.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.db

import androidx.room.Database
import androidx.room.RoomDatabase

import app.banner.seen.SeenPopupBanner
import app.banner.seen.SeenPopupBannerStore

@Database(entities = [SeenPopupBanner::class], version = 1)
abstract class SeenPopupBannersDatabase : RoomDatabase() {

    abstract fun seenPopupBannerDao(): SeenPopupBannerStore

    companion object

}
