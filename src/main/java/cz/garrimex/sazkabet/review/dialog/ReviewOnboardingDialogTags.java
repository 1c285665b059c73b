/*
 * Holds one public mutable static class-name string, the same value as
 * ReviewOnboardingDialogNames.
 */
package cz.garrimex.sazkabet.review.dialog;

public final class ReviewOnboardingDialogTags {

  public static String dialogClassName = "cz.garrimex.sazkabet.review.dialog.g";
}
