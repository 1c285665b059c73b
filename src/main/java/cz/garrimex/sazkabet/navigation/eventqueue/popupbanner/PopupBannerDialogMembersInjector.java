/*
 * injectViewModelFactory only stores the given ScreenTracker in the dialog's manualTracker field.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner;

import app.tracking3.ScreenTracker;

public final class PopupBannerDialogMembersInjector {
  public static void injectViewModelFactory(PopupBannerDialog instance, ScreenTracker factory) {
    instance.manualTracker = factory;
  }
}
