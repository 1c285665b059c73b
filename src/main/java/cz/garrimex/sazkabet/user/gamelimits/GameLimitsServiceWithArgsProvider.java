package cz.garrimex.sazkabet.user.gamelimits;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class GameLimitsServiceWithArgsProvider {
  /**
   * Returns the result of provideHttpClient for both arguments, passed through Preconditions.checkNotNullFromProvides.
   */
  public static OkHttpClient provideServiceWithArgs(OkHttpClient okHttpClient,
      SessionTokenInterceptor sessionTokenInterceptor) {
    return Preconditions.checkNotNullFromProvides(GameLimitsModule.INSTANCE.provideHttpClient(okHttpClient, sessionTokenInterceptor));
  }
}
