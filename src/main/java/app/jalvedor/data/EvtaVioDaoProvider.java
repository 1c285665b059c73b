package app.jalvedor.data;

import dagger.internal.Preconditions;
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase;
import betting.evtavio.data.BetRemoteKeyStore;

/**
 * Stateless holder; only the static method is used.
 */
public final class EvtaVioDaoProvider {
  /**
   * Callers receive a BetRemoteKeyStore from evtaVio. That type, not the method name, decides what
   * they can call.
   */
  public static BetRemoteKeyStore provideEvtaVioDao(EvtaVioPagingDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Providers.provideEvtaVioPagingDao(database));
  }
}
