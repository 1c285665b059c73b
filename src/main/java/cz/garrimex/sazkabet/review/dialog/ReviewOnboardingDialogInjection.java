/*
 * Sets the dialog's subjectShareHelper field to the given helper instance.
 */
package cz.garrimex.sazkabet.review.dialog;

import share.SubjectShareHelper;

public final class ReviewOnboardingDialogInjection {
  public static void injectViewModelFactory(ReviewOnboardingDialog instance,
      SubjectShareHelper helper) {
    instance.subjectShareHelper = helper;
  }
}
