/*
 * Room schema migrations for the favourites database, each run by Room when the stored database is
 * at its start version.
 */
package favourites.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object FavouritesMigrations {

    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE favourite_sports")
        }
    }

    val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Favourite markets are dropped and recreated empty, so rows saved before version 5
            // are lost, and the new columns must match what Room expects at version 5.
            db.execSQL("DROP TABLE favourite_markets")

            db.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS favourite_markets (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        marketId TEXT NOT NULL,
                        addedAt TEXT NOT NULL
                    )
                """.trimIndent()
            )
        }
    }
}
