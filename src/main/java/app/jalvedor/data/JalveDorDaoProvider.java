package app.jalvedor.data;

import Zi.c_2;
import Zi.d_2;
import cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase;
import stake.data.StakeDao;

/**
 * Stateless holder; only the static method is used.
 */
public final class JalveDorDaoProvider implements d_2 {
  /**
   * Callers receive a StakeDao built from the given database by jalveDorDao.
   */
  public static StakeDao provideJalveDorDao(JalveDorDatabase database) {
    // A different database argument yields a DAO bound to that database.
    return c_2.c(DatabaseModule.INSTANCE.jalveDorDao(database));
  }
}
