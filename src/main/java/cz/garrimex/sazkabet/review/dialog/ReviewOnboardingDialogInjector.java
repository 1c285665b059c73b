/*
 * Declares the single call that the dialog base uses to inject a ReviewOnboardingDialog.
 */
package cz.garrimex.sazkabet.review.dialog;

public interface ReviewOnboardingDialogInjector {
  void injectReviewOnboardingDialog(ReviewOnboardingDialog reviewOnboardingDialog);
}
