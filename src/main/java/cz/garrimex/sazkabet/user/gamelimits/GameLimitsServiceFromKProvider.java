package cz.garrimex.sazkabet.user.gamelimits;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class GameLimitsServiceFromKProvider {
  /**
   * Returns the result of provideApi for the given retrofit, passed through Preconditions.checkNotNullFromProvides.
   */
  public static RgLimitsApiServices provideServiceFromK(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(GameLimitsModule.INSTANCE.provideApi(retrofit));
  }
}
