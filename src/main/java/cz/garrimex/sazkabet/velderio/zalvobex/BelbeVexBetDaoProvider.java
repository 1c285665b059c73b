package cz.garrimex.sazkabet.velderio.zalvobex;

import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDao;
import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDatabase;

public final class BelbeVexBetDaoProvider {
    /**
     * Static factory that delegates to BelbeVexDatabaseModule.INSTANCE and passes the result
     * through Preconditions.checkNotNullFromProvides.
     */
    public static BelbeVexDao provideBetDao(BelbeVexDatabase belbeVexDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BelbeVexDatabaseModule.INSTANCE.provideBelbeVexDao(belbeVexDatabase));
    }
}
