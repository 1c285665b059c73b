/*
 * Holds the same class name string as BiometryFragmentClassName, separately.
 */
package cz.garrimex.sazkabet.user.biometry;

public final class BiometryFragmentClassNameAlt {
  public static String className = "cz.garrimex.sazkabet.user.biometry.i";
}
