/*
 * Carries a yes-or-no answer out of the PIN dialog: each post puts a fresh Event wrapping true or
 * false on the private source, and observers see it through the read-only answers stream.
 */
package cz.garrimex.sazkabet.user.pindialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.event.Event
import ui.event.asLiveData

class PinDialogViewModel : ViewModel() {

    private val answerSource = MutableLiveData<Event<Boolean>>()
    val answers: LiveData<Event<Boolean>> = answerSource.asLiveData()

    fun postPositiveAnswer() {
        answerSource.value = Event(true)
    }

    fun postNegativeAnswer() {
        answerSource.value = Event(false)
    }
}
