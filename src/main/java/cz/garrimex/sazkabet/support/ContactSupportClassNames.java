/*
 * Keeps a fully qualified class name string in a public, reassignable static field.
 */
package cz.garrimex.sazkabet.support;

public final class ContactSupportClassNames {
  public static String className = "cz.garrimex.sazkabet.support.d";
}
