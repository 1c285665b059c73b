/*
 * Builds a FavouriteLeaguesRepository from the DAO and the league converter through
 * FavouritesModule; a null result throws instead of being returned.
 */
package providers.primary;

import dagger.internal.Preconditions;

public final class JalvedorProvider {
  public static FavouriteLeaguesRepository provideJalvedorService(
      FavouriteLeaguesDao favouriteLeaguesDao, FavouritesLeagueConverter settings) {
    return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.provideFavouriteLeaguesRepository(favouriteLeaguesDao, settings));
  }
}
