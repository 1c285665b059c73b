package cz.garrimex.sazkabet.user.gamelimits;

import F9.v_2;

import Zi.c_2;
import Zi.d_2;

public final class GameLimitsServiceProvider implements d_2 {
  /**
   * Returns the result of GameLimitsModule.provideMoshi after passing it through c_2.c.
   */
  public static v_2 provideService() {
    return c_2.c(GameLimitsModule.INSTANCE.provideMoshi());
  }
}
