/*
 * Carries the same class-name string as the A variant, in a public mutable static field.
 */
package cz.garrimex.sazkabet.user.myaccount;

public final class MyAccountFragmentClassNameB {
  public static String fragmentClassName = "cz.garrimex.sazkabet.user.myaccount.E";
}
