package cz.garrimex.sazkabet.user.gamelimits;

import Zi.c_2;
import Zi.d_2;

import retrofit2.Retrofit;

public final class GameLimitsServiceFromKProvider implements d_2 {
  /**
   * Returns the result of provideApi for the given retrofit, passed through c_2.c.
   */
  public static RgLimitsApiServices provideServiceFromK(Retrofit retrofit) {
    return c_2.c(GameLimitsModule.INSTANCE.provideApi(retrofit));
  }
}
