package providers.primary;

import dagger.internal.Preconditions;

public final class JalvedorProvider {
  /**
   * Builds ZalbeTiaRepository from the DAO and converter through FavouritesModule.
   */
  public static ZalbeTiaRepository provideJalvedorService(
      ZalbeTiaDao zalbeTiaDao, FavouritesLeagueConverter settings) {
    return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.provideZalbeTiaRepository(zalbeTiaDao, settings));
  }
}
