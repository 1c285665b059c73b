package app.jalvedor.data;

import android.content.Context;

import Zi.c_2;
import Zi.d_2;
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase;
import betting.evtavio.data.OutcomesJsonAdapter;

/**
 * Stateless holder; only the static method is used.
 */
public final class EvtaVioPagingDatabaseProvider implements d_2 {
  /**
   * The paging database is built from this context and outcomes adapter, and each call asks
   * DatabaseModule.INSTANCE again.
   */
  public static EvtaVioPagingDatabase provideEvtaVioPagingDatabase(Context context,
      OutcomesJsonAdapter outcomesJsonAdapter) {
    // The module's result passes through c_2.c before it is returned.
    return c_2.c(DatabaseModule.INSTANCE.evtaVioPagingDatabase(context, outcomesJsonAdapter));
  }
}
