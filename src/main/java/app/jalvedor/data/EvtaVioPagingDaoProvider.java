package app.jalvedor.data;

import dagger.internal.Preconditions;
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase;
import betting.evtavio.data.RepoStore;

/**
 * Stateless holder; only the static method is used.
 */
public final class EvtaVioPagingDaoProvider {
  /**
   * Callers receive a RepoStore from evtaVioPaging, taken from the database passed in.
   */
  public static RepoStore provideEvtaVioPagingDao(EvtaVioPagingDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Providers.provideEvtaVioKeyDao(database));
  }
}
