/*
 * Holds a fully qualified class name string, equal to BiometryFragmentClassNameAlt's value.
 */
package cz.garrimex.sazkabet.user.biometry;

public final class BiometryFragmentClassName {
  public static String className = "cz.garrimex.sazkabet.user.biometry.i";
}
