/*
 * Public, mutable static field holding a fully qualified class-name string.
 */
package cz.garrimex.sazkabet.user.myaccount;

public final class MyAccountFragmentClassNameA {
  public static String fragmentClassName = "cz.garrimex.sazkabet.user.myaccount.E";
}
