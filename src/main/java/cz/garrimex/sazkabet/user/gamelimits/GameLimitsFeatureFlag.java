/*
 * Reports the game-limits feature as on; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.gamelimits;

public final class GameLimitsFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
