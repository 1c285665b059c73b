package providers.primary;

import Zi.c_2;
import Zi.d_2;

public final class SettingsProvider implements d_2 {
  /**
   * Needs no dependencies. FavouritesModule builds the converter on its own.
   */
  public static FavouritesLeagueConverter provideSettings() {
    return c_2.c(FavouritesModule.INSTANCE.provideFavouritesLeagueConverter());
  }
}
