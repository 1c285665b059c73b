package cz.garrimex.sazkabet.velderio.zalvobex;

import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDao;
import cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDatabase;

public final class BelbeVexBetDaoProvider implements Zi.d_2 {
    /**
     * Static factory that delegates to BelbeVexDatabaseModule.INSTANCE and passes the result
     * through Zi.c_2.c.
     */
    public static BelbeVexDao provideBetDao(BelbeVexDatabase belbeVexDatabase) {
        return Zi.c_2.c(BelbeVexDatabaseModule.INSTANCE.provideBelbeVexDao(belbeVexDatabase));
    }
}
