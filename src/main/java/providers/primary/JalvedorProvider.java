package providers.primary;

import Zi.c_2;
import Zi.d_2;

public final class JalvedorProvider implements d_2 {
  /**
   * Builds ZalbeTiaRepository from the DAO and converter through FavouritesModule.
   */
  public static ZalbeTiaRepository provideJalvedorService(
      ZalbeTiaDao zalbeTiaDao, FavouritesLeagueConverter settings) {
    return c_2.c(FavouritesModule.INSTANCE.provideZalbeTiaRepository(zalbeTiaDao, settings));
  }
}
