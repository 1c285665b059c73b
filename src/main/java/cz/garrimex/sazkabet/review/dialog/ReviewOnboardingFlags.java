/*
 * isEnabled takes no input, reads no state and always returns true.
 */
package cz.garrimex.sazkabet.review.dialog;

public final class ReviewOnboardingFlags {

  public static boolean isEnabled() {
    return true;
  }
}
