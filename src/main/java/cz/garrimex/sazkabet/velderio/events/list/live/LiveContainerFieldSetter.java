/*
 * Assigns the given ScreenTracker directly to LiveContainerFragment's manualTracker field,
 * checking neither argument.
 */
package cz.garrimex.sazkabet.velderio.events.list.live;

import app.tracking3.ScreenTracker;

/** Sets injected fields on {@link LiveContainerFragment}. */
public final class LiveContainerFieldSetter {

  public static void setFragmentFactory(LiveContainerFragment instance, ScreenTracker screenFactory) {
    instance.manualTracker = screenFactory;
  }

}
