/*
 * Shows the review onboarding dialog and turns the view model's one-shot events into UI actions.
 * Completion tells the hosting activity through AuthEventListener and then pops the dialog. The
 * email event opens a share of a support subject carrying the user's playerId. Cancel just pops
 * the dialog. Observers are registered in onViewCreated, after the base class has set up the view.
 */
package cz.garrimex.sazkabet.review.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import mivorio.auth.prompt.AuthEventListener
import reviewbinding.ReviewOnboardingBinding
import review.factory.ReviewLayoutIds
import reviewresources.ReviewStringIds
import share.SubjectShareHelper
import ui.event.observeEvent
import user.session.User

internal class ReviewOnboardingDialog :
  ReviewOnboardingDialogBase<ReviewOnboardingBinding, ReviewOnboardingViewModel>(
  ReviewLayoutIds.reviewOnboarding,
  ReviewOnboardingViewModel::class
) {

  private fun observeEvents() {
    observeEvent(viewModel.completeLiveData) { completeOnboarding() }
    observeEvent(viewModel.emailLiveData, ::shareSupportEmail)
    observeEvent(viewModel.cancelLiveData) { closeOnboarding() }
  }

  private fun completeOnboarding() {
    activity?.run {
      // The hosting activity must implement AuthEventListener, or this cast throws
      // ClassCastException. The activity also passes itself as the event argument.
      val listener = this as AuthEventListener
      listener.onAuthEvent(this)
    }
    findNavController().navigateUp()
  }

  private fun shareSupportEmail(user: User) {
    subjectShareHelper.shareSubject(
      activity = requireActivity(),
      playerId = user.playerId,
      subject = getString(ReviewStringIds.emailSubject)
    )
  }

  private fun closeOnboarding() {
    findNavController().navigateUp()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeEvents()
  }

  /**
   * Being lateinit, this must be assigned before an email event arrives, or shareSupportEmail
   * throws UninitializedPropertyAccessException.
   */
  lateinit var subjectShareHelper: SubjectShareHelper
}
