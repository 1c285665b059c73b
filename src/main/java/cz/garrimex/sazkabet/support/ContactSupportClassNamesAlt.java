/*
 * Holds the same class name string as ContactSupportClassNames, also reassignable.
 */
package cz.garrimex.sazkabet.support;

public final class ContactSupportClassNamesAlt {
  public static String className = "cz.garrimex.sazkabet.support.d";
}
