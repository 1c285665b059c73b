/*
 * Supplies the EvtaVioPagingDatabase by handing both arguments to DatabaseModule.Providers.
 */
package app.jalvedor.data;

import android.content.Context;

import dagger.internal.Preconditions;
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase;
import betting.evtavio.data.OutcomesJsonAdapter;

public final class EvtaVioPagingDatabaseProvider {
  /**
   * Keeps no cache, so each call returns whatever the module method returns; a null from it throws
   * rather than reaching the caller.
   */
  public static EvtaVioPagingDatabase provideEvtaVioPagingDatabase(Context context,
      OutcomesJsonAdapter outcomesJsonAdapter) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Providers.provideEvtaVioPagingDatabase(context, outcomesJsonAdapter));
  }
}
