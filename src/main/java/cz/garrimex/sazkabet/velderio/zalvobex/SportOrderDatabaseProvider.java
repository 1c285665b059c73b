/*
 * Static provider that hands the sport-order database to the dependency graph.
 */
package cz.garrimex.sazkabet.velderio.zalvobex;

import android.content.Context;

import cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderDatabase;

public final class SportOrderDatabaseProvider {
    /**
     * Builds the database from the given Context through SportOrderDatabaseModule.INSTANCE.
     */
    public static SportOrderDatabase provideSportOrderDatabase(Context context) {
        // The null check throws if the module returns null, so callers never receive a null
        // database.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SportOrderDatabaseModule.INSTANCE.provideDatabase(context));
    }
}
