/*
 * Exposes the repository as a FavouriteLeaguesSource through FavouritesModule's
 * provideObserveLeaguesUseCase, rejecting a null result with checkNotNullFromProvides.
 */
package providers.primary;

import zalbetia.FavouriteLeaguesSource;

import dagger.internal.Preconditions;

public final class JalvedorRepositoryProvider {
  public static FavouriteLeaguesSource provideJalvedorRepository(
      FavouriteLeaguesRepository favouriteLeaguesRepository) {
    return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.provideObserveLeaguesUseCase(favouriteLeaguesRepository));
  }
}
