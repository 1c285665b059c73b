/*
 * Validates a password and its confirmation as the user types: the two texts are held in state
 * flows, and once startValidation runs, two coroutines publish results into LiveData. One compares
 * the password with a non-blank confirmation to set the mismatch flag. The other checks length,
 * letters, digits and alphanumeric content and publishes a requirement list that is empty while
 * the password is empty.
 */
package cz.garrimex.sazkabet.user.passreset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.text.containsDigit
import app.text.containsLetter
import app.text.isAlphanumeric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@OptIn(FlowPreview::class)
class PasswordValidatorImpl {

    val password = MutableStateFlow("")
    val confirmPassword = MutableStateFlow("")

    val requirements = MutableLiveData<List<Requirement>>()
    /**
     * Holds no value until the first requirement list is published.
     */
    val requirementsUnmet: LiveData<Boolean> = requirements.map(Companion::hasUnmetRequirement)

    val passwordMismatch = MutableLiveData<Boolean>()
    val confirmNotBlank: LiveData<Boolean> = confirmPassword
        .map(String::isNotBlank)
        .asLiveData()

    /**
     * LiveData values are set directly in the collectors, so the scope must run on the main
     * thread; each call launches another pair of collectors.
     */
    fun startValidation(scope: CoroutineScope) {
        initPasswordRequirementsValidation(scope)
        initPasswordMatchValidation(scope)
    }

    private fun initPasswordMatchValidation(scope: CoroutineScope) {
        scope.launch {
            // Nothing is emitted until the confirmation is first non-blank; later blank
            // confirmations are dropped, so the last comparison stays in place.
            password
                .combine(confirmPassword.filter { it.isNotBlank() }) { password, confirmed ->
                    password == confirmed
                }
                .collect {
                    passwordMismatch.value = !it
                }
        }
    }

    private fun initPasswordRequirementsValidation(scope: CoroutineScope) {
        // Accepts 8 to 16 characters: 16 gives true, 17 gives false.
        val lengthFlow = password.debounce(DEBOUNCE_MILLIS).map { MIN_LENGTH <= it.length && it.length < 17 }
        val letterFlow = password.debounce(DEBOUNCE_MILLIS).map(String::containsLetter)
        val digitFlow = password.debounce(DEBOUNCE_MILLIS).map(String::containsDigit)
        val alphanumericFlow = password.debounce(DEBOUNCE_MILLIS).map(String::isAlphanumeric)

        scope.launch {
            // Waits until every debounced flow has emitted. The raw password then re-emits at once
            // with the previous checks, so clearing the field empties the list without delay.
            combine(
                digitFlow,
                letterFlow,
                lengthFlow,
                alphanumericFlow,
                password
            ) { containsDigit, containsLetter, isTheRightSize, isAlphanumeric, pass ->
                // No requirements are shown while the password is still empty
                if (pass.isEmpty()) emptyList()
                else listOf(
                    Requirement.Length(isTheRightSize),
                    Requirement.ContainsLetter(containsLetter),
                    Requirement.ContainsNumber(containsDigit),
                    Requirement.NoSpecialCharacters(isAlphanumeric)
                )
            }.collect {
                requirements.value = it
            }
        }
    }

    private companion object {

        const val MIN_LENGTH = 8
        private val DEBOUNCE_MILLIS = 500.toDuration(DurationUnit.MILLISECONDS)

        private fun hasUnmetRequirement(list: List<Requirement>): Boolean {
            // An empty list means nothing is shown yet, so it does not count as unmet.
            if (list.isEmpty()) return false
            return list.any {
                !it.isSatisfied
            }
        }
    }
}
