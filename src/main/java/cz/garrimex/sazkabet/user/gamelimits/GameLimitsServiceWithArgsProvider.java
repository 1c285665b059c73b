package cz.garrimex.sazkabet.user.gamelimits;

import Mm.z_2;

import Zi.c_2;
import Zi.d_2;

public final class GameLimitsServiceWithArgsProvider implements d_2 {
  /**
   * Returns the result of provideHttpClient for both arguments, passed through c_2.c.
   */
  public static z_2 provideServiceWithArgs(z_2 okHttpClient,
      SessionTokenInterceptor sessionTokenInterceptor) {
    return c_2.c(GameLimitsModule.INSTANCE.provideHttpClient(okHttpClient, sessionTokenInterceptor));
  }
}
