package cz.garrimex.sazkabet.user.gamelimits;

import Mm.z_2;

import dagger.internal.Preconditions;

public final class GameLimitsServiceWithArgsProvider {
  /**
   * Returns the result of provideHttpClient for both arguments, passed through Preconditions.checkNotNullFromProvides.
   */
  public static z_2 provideServiceWithArgs(z_2 okHttpClient,
      SessionTokenInterceptor sessionTokenInterceptor) {
    return Preconditions.checkNotNullFromProvides(GameLimitsModule.INSTANCE.provideHttpClient(okHttpClient, sessionTokenInterceptor));
  }
}
