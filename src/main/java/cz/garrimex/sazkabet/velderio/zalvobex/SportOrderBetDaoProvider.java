package cz.garrimex.sazkabet.velderio.zalvobex;

import cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderDao;
import cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderDatabase;

public final class SportOrderBetDaoProvider {
    /**
     * Static factory that delegates to SportOrderDatabaseModule.INSTANCE and passes the result
     * through Preconditions.checkNotNullFromProvides.
     */
    public static SportOrderDao provideBetDao(SportOrderDatabase sportOrderDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SportOrderDatabaseModule.INSTANCE.provideSportOrderDao(sportOrderDatabase));
    }
}
