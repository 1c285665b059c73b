/*
 * Navigates the main screen straight to the review onboarding, waits for its dialog and presses
 * the button labelled with the cancel string, which sends the feedback. The started intent must be
 * a chooser wrapping an ACTION_SENDTO intent, and the dialog must close afterwards.
 */
package system

import android.content.Intent
import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.review.dialog.ReviewOnboardingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner
import user.UserRun

/**
 * The review onboarding, where the queue's review event leads (its in-store prompt is the
 * code's no-op one): its feedback goes by email to support.
 */
@RunWith(AppTestRunner::class)
class ReviewOnboardingTest {

    @After
    fun forgetTheAppsImageLoader() = Coil.reset()

    @Test
    fun theReviewOnboardingSendsFeedbackByEmail() {
        val main = AppRun.main().get()
        AppRun.navigate(main, R.id.reviewOnboardingDestination)
        assertTrue(AppRun.pumpUntil { UserRun.shown(main) is ReviewOnboardingDialog })
        AppRun.show("review-onboarding", main)

        UserRun.clickView(main, main.getString(R.string.review_onboarding_cancel))
        var chooser: Intent? = null
        // Each nextStartedActivity call takes one started intent off the queue, so the loop keeps
        // pulling until a chooser turns up and skips any other activity started first.
        AppRun.pumpUntil { chooser = shadowOf(main).nextStartedActivity; chooser?.action == Intent.ACTION_CHOOSER }
        assertEquals(Intent.ACTION_SENDTO, chooser?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action)
        assertTrue(AppRun.pumpUntil { UserRun.shown(main) !is ReviewOnboardingDialog })
    }
}
