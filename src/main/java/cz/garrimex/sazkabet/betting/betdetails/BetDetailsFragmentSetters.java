package cz.garrimex.sazkabet.betting.betdetails;

import app.tracking3.ScreenTracker;

import share.BetShareHelper;

public final class BetDetailsFragmentSetters {
  /**
   * Stores the helper in complaintEmailIntent, replacing any earlier value, including with null.
   */
  public static void setDetailsHandler(BetDetailsFragment bindingHost,
      BetShareHelper detailsHandler) {
    bindingHost.complaintEmailIntent = detailsHandler;
  }

  /**
   * Stores the tracker in manualTracker; repeated calls keep only the last value.
   */
  public static void setDetailsCallback(BetDetailsFragment bindingHost,
      ScreenTracker detailsCallback) {
    bindingHost.manualTracker = detailsCallback;
  }
}
