/*
 * Reports an enabled state; isEnabled takes nothing and returns true every time.
 */
package cz.garrimex.sazkabet.velderio.events.list.live;

public final class LiveEventsEnabledFlag {

  public static boolean isEnabled() {
    return true;
  }

}
