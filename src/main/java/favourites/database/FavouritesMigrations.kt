package favourites.database

import E3.a_2
import M3.d_2

object FavouritesMigrations {

    val MIGRATION_3_4: a_2 = object : a_2(3, 4) {
        override fun migrate(db: d_2) {
            evtavio.ui.T("DROP TABLE favourite_sports")
        }
    }

    /**
     * This step drops favourite_markets and recreates it with id, marketId and addedAt, so rows
     * stored before version 5 are not carried over.
     */
    val MIGRATION_4_5: a_2 = object : a_2(4, 5) {
        override fun migrate(db: d_2) {
            evtavio.ui.T("DROP TABLE favourite_markets")

            evtavio.ui.T(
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
