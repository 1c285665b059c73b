package app.jalvedor.data;

import Zi.c_2;
import Zi.d_2;
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase;
import betting.evtavio.data.BetDao;

/**
 * Stateless holder; only the static method is used.
 */
public final class EvtaVioRemoteKeysDaoProvider implements d_2 {
  /**
   * Callers receive a BetDao from evtaVioRemoteKeys. That type, not the method name, decides what
   * they can call.
   */
  public static BetDao provideEvtaVioRemoteKeysDao(EvtaVioPagingDatabase database) {
    return c_2.c(DatabaseModule.INSTANCE.evtaVioRemoteKeys(database));
  }
}
