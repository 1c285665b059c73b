/*
 * Two independent static setters write a ScreenTracker into manualTracker and a PerformanceTracker
 * into performanceTracker on LiveEventsFragment. Neither checks for null, and they can be called
 * in either order.
 */
package cz.garrimex.sazkabet.velderio.events.list.live;

import performance.PerformanceTracker;
import app.tracking3.ScreenTracker;

/** Sets injected fields on {@link LiveEventsFragment}. */
public final class LiveEventsFieldSetter {

  public static void setFragmentFactory(LiveEventsFragment instance, ScreenTracker screenFactory) {
    instance.manualTracker = screenFactory;
  }

  public static void setFragmentDependency(LiveEventsFragment instance,
      PerformanceTracker performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

}
