/*
 * Reports an enabled state; isEnabled takes no input and returns true every time.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events;

public final class LeagueEventsEnabledFlag {

  public static boolean isEnabled() {
    return true;
  }

}
