package providers.primary;

import zalbetia.FavouriteLeagueChecker;

import Zi.c_2;
import Zi.d_2;

public final class FavouritesRepositoryProvider implements d_2 {
  /**
   * Returns a FavouriteLeagueChecker from the module's toggle-league use case, given the
   * repository.
   */
  public static FavouriteLeagueChecker provideFavouritesRepository(
      ZalbeTiaRepository zalbeTiaRepository) {
    return c_2.c(FavouritesModule.INSTANCE.provideToggleLeagueUseCase(zalbeTiaRepository));
  }
}
