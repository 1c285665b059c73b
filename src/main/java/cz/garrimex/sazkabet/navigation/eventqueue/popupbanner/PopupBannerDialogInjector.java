/*
 * Contract the component must meet for the popup banner base to hand it the dialog.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner;

public interface PopupBannerDialogInjector {
  void injectDialog(PopupBannerDialog popupBannerDialog);
}
