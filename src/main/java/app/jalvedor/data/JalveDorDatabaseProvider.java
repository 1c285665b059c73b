package app.jalvedor.data;

import android.content.Context;

import Zi.c_2;
import Zi.d_2;
import app.jalvedor.codec.JalveDorJsonAdapter;
import cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase;

/**
 * Stateless holder; the static method below is the only entry point and uses no instance state.
 */
public final class JalveDorDatabaseProvider implements d_2 {
  /**
   * Each call asks DatabaseModule.INSTANCE again with this context and adapter, so reusing one
   * database depends on the module or the caller.
   */
  public static JalveDorDatabase provideJalveDorDatabase(Context context, JalveDorJsonAdapter adapter) {
    // The module's result passes through c_2.c before it is returned.
    return c_2.c(DatabaseModule.INSTANCE.jalveDorDatabase(context, adapter));
  }
}
