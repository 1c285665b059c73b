package cz.garrimex.sazkabet.user.gamelimits;

import com.squareup.moshi.Moshi;

import Zi.c_2;
import Zi.d_2;

public final class GameLimitsServiceProvider implements d_2 {
  /**
   * Returns the result of GameLimitsModule.provideMoshi after passing it through c_2.c.
   */
  public static Moshi provideService() {
    return c_2.c(GameLimitsModule.INSTANCE.provideMoshi());
  }
}
