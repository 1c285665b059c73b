package cz.garrimex.sazkabet.user.gamelimits;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

public final class GameLimitsServiceProvider {
  /**
   * Returns the result of GameLimitsModule.provideMoshi after passing it through Preconditions.checkNotNullFromProvides.
   */
  public static Moshi provideService() {
    return Preconditions.checkNotNullFromProvides(GameLimitsModule.INSTANCE.provideMoshi());
  }
}
