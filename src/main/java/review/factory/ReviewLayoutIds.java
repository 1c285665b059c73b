package review.factory;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ReviewLayoutIds {
    public static int dialogReviewOnboarding = R.layout.dialog_review_onboarding;
    public static int reviewOnboarding = R.layout.dialog_review_onboarding;

    private ReviewLayoutIds() {
    }
}
