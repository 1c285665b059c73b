/*
 * Argument-free provider of the FavouritesModule league converter, with a null result rejected.
 */
package providers.primary;

import dagger.internal.Preconditions;

public final class SettingsProvider {
  public static FavouritesLeagueConverter provideSettings() {
    return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.provideFavouritesLeagueConverter());
  }
}
