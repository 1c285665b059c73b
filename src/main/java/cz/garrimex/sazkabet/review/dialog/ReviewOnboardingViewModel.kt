/*
 * Drives the review onboarding dialog. Either button records that onboarding was shown. Complete
 * then emits a completion event, while cancel loads the user, emits an email event carrying that
 * user and then a cancel event. The dialog observes the three read-only LiveData views.
 */
package cz.garrimex.sazkabet.review.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import review.store.ReviewDataStore
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import app.user3.UserRepository
import user.session.User

internal class ReviewOnboardingViewModel(
  private val reviewDataStore: ReviewDataStore,
  private val userRepository: UserRepository,
) : ViewModel() {
  private val completeEvent = MutableLiveData<Event<Unit>>()
  val completeLiveData = completeEvent.asLiveData()

  private val cancelEvent = MutableLiveData<Event<Unit>>()
  val cancelLiveData = cancelEvent.asLiveData()

  private val emailEvent = MutableLiveData<Event<User>>()
  val emailLiveData = emailEvent.asLiveData()

  /**
   * This runs in its own coroutine, so the store write is not awaited before the events fire.
   */
  private fun markReviewShown() = viewModelScope.launch {
    reviewDataStore.markReviewOnboardingShown()
  }

  fun onCancelClicked() {
    markReviewShown()
    // viewModelScope runs on the main dispatcher, so value can be set directly. The email event is
    // set before the cancel event is posted, after getUser returns.
    viewModelScope.launch {
      val user = userRepository.getUser()
      emailEvent.value = Event(user)
      cancelEvent.postUnitEvent()
    }
  }

  fun onCompleteClicked() {
    markReviewShown()
    completeEvent.postUnitEvent()
  }
}
