/*
 * Exposes a fully qualified class-name string through a public, non-final static field.
 */
package cz.garrimex.sazkabet.user.onboarding;

public final class OnboardingLoginFragmentClassNameA {
  public static String fragmentClassName = "cz.garrimex.sazkabet.user.onboarding.j";
}
