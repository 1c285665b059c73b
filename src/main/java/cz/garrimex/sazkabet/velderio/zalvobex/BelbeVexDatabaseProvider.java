package cz.garrimex.sazkabet.velderio.zalvobex;

import android.content.Context;

import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDatabase;

public final class BelbeVexDatabaseProvider {
    /**
     * Builds the database from the given Context through BelbeVexDatabaseModule.INSTANCE.
     */
    public static BelbeVexDatabase provideBelbeVexDatabase(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BelbeVexDatabaseModule.INSTANCE.provideDatabase(context));
    }
}
