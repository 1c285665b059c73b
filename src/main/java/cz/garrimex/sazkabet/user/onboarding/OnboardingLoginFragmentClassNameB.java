/*
 * Same class-name string as the A class, held in a public mutable static field.
 */
package cz.garrimex.sazkabet.user.onboarding;

public final class OnboardingLoginFragmentClassNameB {
  public static String fragmentClassName = "cz.garrimex.sazkabet.user.onboarding.j";
}
