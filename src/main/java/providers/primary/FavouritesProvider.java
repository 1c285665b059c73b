package providers.primary;

import Zi.c_2;
import Zi.d_2;

import cz.garrimex.sazkabet.favourites.FavouritesDatabase;

public final class FavouritesProvider implements d_2 {
  /**
   * Gets the favourite leagues DAO from the given FavouritesDatabase through FavouritesModule.
   */
  public static ZalbeTiaDao provideFavouritesDao(FavouritesDatabase database) {
    return c_2.c(FavouritesModule.INSTANCE.provideZalbeTiaDao(database));
  }
}
