package cz.garrimex.sazkabet.velderio.zalvobex;

import android.content.Context;

import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDatabase;

public final class BelbeVexDatabaseProvider implements Zi.d_2 {
    /**
     * Builds the database from the given Context through BelbeVexDatabaseModule.INSTANCE.
     */
    public static BelbeVexDatabase provideBelbeVexDatabase(Context context) {
        return Zi.c_2.c(BelbeVexDatabaseModule.INSTANCE.provideDatabase(context));
    }
}
