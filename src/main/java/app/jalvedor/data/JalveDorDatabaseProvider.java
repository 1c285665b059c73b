/*
 * Supplies the JalveDorDatabase by passing the context and JalveDorJsonAdapter on to
 * DatabaseModule.Providers.
 */
package app.jalvedor.data;

import android.content.Context;

import dagger.internal.Preconditions;
import app.jalvedor.codec.JalveDorJsonAdapter;
import cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase;

public final class JalveDorDatabaseProvider {
  /**
   * Holds no state, so each call repeats the module call; a null from it throws rather than
   * returning.
   */
  public static JalveDorDatabase provideJalveDorDatabase(Context context, JalveDorJsonAdapter adapter) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Providers.provideJalveDorDatabase(context, adapter));
  }
}
