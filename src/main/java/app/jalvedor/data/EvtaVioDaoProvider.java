package app.jalvedor.data;

import Zi.c_2;
import Zi.d_2;
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase;
import betting.evtavio.data.BetRemoteKeyStore;

/**
 * Stateless holder; only the static method is used.
 */
public final class EvtaVioDaoProvider implements d_2 {
  /**
   * Callers receive a BetRemoteKeyStore from evtaVio. That type, not the method name, decides what
   * they can call.
   */
  public static BetRemoteKeyStore provideEvtaVioDao(EvtaVioPagingDatabase database) {
    return c_2.c(DatabaseModule.INSTANCE.evtaVio(database));
  }
}
