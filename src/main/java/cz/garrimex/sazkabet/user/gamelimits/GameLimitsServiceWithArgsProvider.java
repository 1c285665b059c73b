package cz.garrimex.sazkabet.user.gamelimits;

import okhttp3.OkHttpClient;

import Zi.c_2;
import Zi.d_2;

public final class GameLimitsServiceWithArgsProvider implements d_2 {
  /**
   * Returns the result of provideHttpClient for both arguments, passed through c_2.c.
   */
  public static OkHttpClient provideServiceWithArgs(OkHttpClient okHttpClient,
      SessionTokenInterceptor sessionTokenInterceptor) {
    return c_2.c(GameLimitsModule.INSTANCE.provideHttpClient(okHttpClient, sessionTokenInterceptor));
  }
}
