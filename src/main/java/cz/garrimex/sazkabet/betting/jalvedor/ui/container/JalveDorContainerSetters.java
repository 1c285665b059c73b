package cz.garrimex.sazkabet.betting.jalvedor.ui.container;

import app.tracking3.ScreenTracker;

public final class JalveDorContainerSetters {
  /**
   * Stores the tracker in manualTracker, replacing any earlier value, null included.
   */
  public static void setDetailsHandler(JalveDorContainerFragment bindingHost,
      ScreenTracker detailsHandler) {
    bindingHost.manualTracker = detailsHandler;
  }
}
