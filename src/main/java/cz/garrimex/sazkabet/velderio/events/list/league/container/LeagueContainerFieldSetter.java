/*
 * Writes the given ScreenTracker straight into the container fragment's manualTracker field
 * without checking either argument; a null instance throws NullPointerException.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container;

import app.tracking3.ScreenTracker;

/** Sets injected fields on {@link LeagueEventsContainerFragment}. */
public final class LeagueContainerFieldSetter {

  public static void setFragmentFactory(LeagueEventsContainerFragment instance,
      ScreenTracker screenFactory) {
    instance.manualTracker = screenFactory;
  }

}
