package cz.garrimex.sazkabet.velderio.zalvobex;

import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDatabase;
import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexTmpDao;

public final class BelbeVexSelectionDaoProvider implements Zi.d_2 {
    /**
     * Returns the temporary-order DAO from BelbeVexDatabaseModule.INSTANCE, passed through
     * Zi.c_2.c before returning.
     */
    public static BelbeVexTmpDao provideSelectionDao(BelbeVexDatabase belbeVexDatabase) {
        return Zi.c_2.c(BelbeVexDatabaseModule.INSTANCE.provideBelbeVexTmpDao(belbeVexDatabase));
    }
}
