/*
 * Holds the same class name string as ChoosePinClassName, separately.
 */
package cz.garrimex.sazkabet.user.choosepin;

public final class ChoosePinClassNameAlt {
  public static String className = "cz.garrimex.sazkabet.user.choosepin.l";
}
