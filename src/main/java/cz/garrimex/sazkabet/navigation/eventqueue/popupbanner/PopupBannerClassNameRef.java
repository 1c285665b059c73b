/*
 * Holds a fully qualified dialog class name in a public, mutable static field.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner;

public final class PopupBannerClassNameRef {
  public static String dialogClassName = "cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.h";
}
