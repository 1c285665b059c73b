package app.jalvedor.data;

import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

/**
 * Stateless holder; only the static method is used.
 */
public final class JalveDorSettingsProvider {
  /**
   * Takes no arguments, so every call returns whatever the module's jalveDorSettings yields.
   */
  public static Moshi provideJalveDorSettings() {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Providers.provideMoshi());
  }
}
