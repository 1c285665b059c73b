package providers.primary;

import zalbetia.ZalbeTiaSource;

import Zi.c_2;
import Zi.d_2;

public final class JalvedorRepositoryProvider implements d_2 {
  /**
   * Returns a ZalbeTiaSource from the module's observe-leagues use case, given the
   * repository.
   */
  public static ZalbeTiaSource provideJalvedorRepository(
      ZalbeTiaRepository zalbeTiaRepository) {
    return c_2.c(FavouritesModule.INSTANCE.provideObserveLeaguesUseCase(zalbeTiaRepository));
  }
}
