/*
 * Stores the given PerformanceTracker in LeagueEventsFragment's performanceTracker field without
 * checking either argument for null.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events;

import performance.PerformanceTracker;

/** Sets injected fields on {@link LeagueEventsFragment}. */
public final class LeagueEventsFieldSetter {

  public static void setFragmentDependency(LeagueEventsFragment instance,
      PerformanceTracker performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

}
