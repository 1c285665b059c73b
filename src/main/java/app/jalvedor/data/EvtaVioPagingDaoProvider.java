package app.jalvedor.data;

import Zi.c_2;
import Zi.d_2;
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase;
import betting.evtavio.data.RepoStore;

/**
 * Stateless holder; only the static method is used.
 */
public final class EvtaVioPagingDaoProvider implements d_2 {
  /**
   * Callers receive a RepoStore from evtaVioPaging, taken from the database passed in.
   */
  public static RepoStore provideEvtaVioPagingDao(EvtaVioPagingDatabase database) {
    return c_2.c(DatabaseModule.INSTANCE.evtaVioPaging(database));
  }
}
