/*
 * Holds the same class-name string as the A class, in a public mutable static field.
 */
package cz.garrimex.sazkabet.user.panicbutton.countdown;

public final class CountdownFragmentClassNameB {
  public static String fragmentClassName = "cz.garrimex.sazkabet.user.panicbutton.countdown.p";
}
