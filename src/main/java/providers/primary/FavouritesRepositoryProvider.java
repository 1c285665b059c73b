/*
 * Static provider that passes the repository to FavouritesModule's provideToggleLeagueUseCase and
 * returns the result as a FavouriteLeagueChecker, rejecting null.
 */
package providers.primary;

import zalbetia.FavouriteLeagueChecker;

import dagger.internal.Preconditions;

public final class FavouritesRepositoryProvider {
  public static FavouriteLeagueChecker provideFavouritesRepository(
      FavouriteLeaguesRepository favouriteLeaguesRepository) {
    return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.provideToggleLeagueUseCase(favouriteLeaguesRepository));
  }
}
