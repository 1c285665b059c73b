package cz.garrimex.sazkabet.user.gamelimits;

import dagger.internal.Preconditions;

import yn.K_2;

public final class GameLimitsServiceFromKProvider {
  /**
   * Returns the result of provideApi for the given retrofit, passed through Preconditions.checkNotNullFromProvides.
   */
  public static RgLimitsApiServices provideServiceFromK(K_2 retrofit) {
    return Preconditions.checkNotNullFromProvides(GameLimitsModule.INSTANCE.provideApi(retrofit));
  }
}
