/*
 * Static provider that asks FavouritesModule for the FavouriteLeaguesDao of a FavouritesDatabase
 * and rejects a null result.
 */
package providers.primary;

import dagger.internal.Preconditions;

import cz.garrimex.sazkabet.favourites.FavouritesDatabase;

public final class FavouritesProvider {
  public static FavouriteLeaguesDao provideFavouritesDao(FavouritesDatabase database) {
    return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.provideFavouriteLeaguesDao(database));
  }
}
