package app.jalvedor.data;

import dagger.internal.Preconditions;
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase;
import betting.evtavio.data.BetDao;

/**
 * Stateless holder; only the static method is used.
 */
public final class EvtaVioRemoteKeysDaoProvider {
  /**
   * Callers receive a BetDao from evtaVioRemoteKeys. That type, not the method name, decides what
   * they can call.
   */
  public static BetDao provideEvtaVioRemoteKeysDao(EvtaVioPagingDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Providers.provideEvtaVioOutcomeDao(database));
  }
}
