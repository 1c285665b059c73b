package app.jalvedor.data;

import dagger.internal.Preconditions;
import cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase;
import stake.data.StakeDao;

/**
 * Stateless holder; only the static method is used.
 */
public final class JalveDorDaoProvider {
  /**
   * Callers receive a StakeDao built from the given database by jalveDorDao.
   */
  public static StakeDao provideJalveDorDao(JalveDorDatabase database) {
    // A different database argument yields a DAO bound to that database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Providers.provideJalveDorDao(database));
  }
}
