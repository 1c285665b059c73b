/*
 * Declares the call BaseGameLimitsFragment.injectOnce makes on its component to inject a
 * GameLimitsFragment.
 */
package cz.garrimex.sazkabet.user.gamelimits;

public interface GameLimitsFragmentInjector {
  void injectGameLimitsFragment(GameLimitsFragment gameLimitsFragment);
}
