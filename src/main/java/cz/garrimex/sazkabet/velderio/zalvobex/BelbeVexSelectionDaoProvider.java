package cz.garrimex.sazkabet.velderio.zalvobex;

import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDatabase;
import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexTmpDao;

public final class BelbeVexSelectionDaoProvider {
    /**
     * Returns the temporary-order DAO from BelbeVexDatabaseModule.INSTANCE, passed through
     * Preconditions.checkNotNullFromProvides before returning.
     */
    public static BelbeVexTmpDao provideSelectionDao(BelbeVexDatabase belbeVexDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BelbeVexDatabaseModule.INSTANCE.provideBelbeVexTmpDao(belbeVexDatabase));
    }
}
