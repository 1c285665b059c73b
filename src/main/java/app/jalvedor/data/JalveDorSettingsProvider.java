package app.jalvedor.data;

import com.squareup.moshi.Moshi;
import Zi.c_2;
import Zi.d_2;

/**
 * Stateless holder; only the static method is used.
 */
public final class JalveDorSettingsProvider implements d_2 {
  /**
   * Takes no arguments, so every call returns whatever the module's jalveDorSettings yields.
   */
  public static Moshi provideJalveDorSettings() {
    // The module's result passes through c_2.c before it is returned.
    return c_2.c(DatabaseModule.INSTANCE.jalveDorSettings());
  }
}
