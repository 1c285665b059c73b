/*
 * Reports an enabled state: isEnabled takes no input and always returns true.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container;

public final class LeagueContainerEnabledFlag {

  public static boolean isEnabled() {
    return true;
  }

}
