package providers.primary;

import zalbetia.ZalbeTiaSource;

import dagger.internal.Preconditions;

public final class JalvedorRepositoryProvider {
  /**
   * Returns a ZalbeTiaSource from the module's observe-leagues use case, given the
   * repository.
   */
  public static ZalbeTiaSource provideJalvedorRepository(
      ZalbeTiaRepository zalbeTiaRepository) {
    return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.provideObserveLeaguesUseCase(zalbeTiaRepository));
  }
}
