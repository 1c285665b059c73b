/*
 * Static provider that takes a SportOrderDatabase and returns its temporary-order DAO for the
 * dependency graph.
 */
package cz.garrimex.sazkabet.velderio.zalvobex;

import cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderDatabase;
import cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderTmpDao;

public final class SportOrderSelectionDaoProvider {
    /**
     * Returns the temporary-order DAO from SportOrderDatabaseModule.INSTANCE, passed through
     * Preconditions.checkNotNullFromProvides before returning.
     */
    public static SportOrderTmpDao provideSelectionDao(SportOrderDatabase sportOrderDatabase) {
        // The DAO comes from the database passed in. Pending edits and the saved order therefore
        // live in that one database instance.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SportOrderDatabaseModule.INSTANCE.provideSportOrderTmpDao(sportOrderDatabase));
    }
}
