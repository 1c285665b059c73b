/*
 * Stores the given MoreInfoLinkBuilder in the fragment's viewModelFactory field.
 */
package cz.garrimex.sazkabet.settings.moreinfo;

public final class MoreInfoInjection {
  public static void injectListener(MoreInfoFragment instance,
      MoreInfoLinkBuilder listener) {
    instance.viewModelFactory = listener;
  }
}
