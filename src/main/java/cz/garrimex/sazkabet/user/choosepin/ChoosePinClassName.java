/*
 * Holds a fully qualified class name string, equal to ChoosePinClassNameAlt's value.
 */
package cz.garrimex.sazkabet.user.choosepin;

public final class ChoosePinClassName {
  public static String className = "cz.garrimex.sazkabet.user.choosepin.l";
}
