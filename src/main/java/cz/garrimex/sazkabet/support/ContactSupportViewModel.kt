/*
 * When first observed, fetches the user from the repository and emits it once, wrapped in an
 * Event.
 */
package cz.garrimex.sazkabet.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.user3.UserRepository
import ui.event.Event
import user.session.User

class ContactSupportViewModel(private val userRepository: UserRepository) : ViewModel() {
    val user: LiveData<Event<User>> = liveData { emit(Event(userRepository.getUser())) }
}
