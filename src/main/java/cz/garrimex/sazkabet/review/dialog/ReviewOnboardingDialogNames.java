/*
 * Holds one public mutable static class-name string, the same value as ReviewOnboardingDialogTags.
 */
package cz.garrimex.sazkabet.review.dialog;

public final class ReviewOnboardingDialogNames {

  public static String dialogClassName = "cz.garrimex.sazkabet.review.dialog.g";
}
