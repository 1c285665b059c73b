/*
 * Holds the same dialog class name as PopupBannerClassNameRef, in a non-final static field.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner;

public final class PopupBannerClassNames {
  public static String dialogClassName = "cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.h";
}
