package cz.garrimex.sazkabet.user.gamelimits;

import F9.v_2;

import dagger.internal.Preconditions;

public final class GameLimitsServiceProvider {
  /**
   * Returns the result of GameLimitsModule.provideMoshi after passing it through Preconditions.checkNotNullFromProvides.
   */
  public static v_2 provideService() {
    return Preconditions.checkNotNullFromProvides(GameLimitsModule.INSTANCE.provideMoshi());
  }
}
