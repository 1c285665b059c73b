/*
 * Checks the new-password rules without any screen, by driving the validator's input LiveData and
 * reading its outputs. The validator starts validating in a coroutine scope on the main dispatcher
 * when the test class is created, and that scope is cancelled after each test. The type helper
 * sets both fields and then advances the Robolectric main looper so the delayed checks run.
 * Requirement results are compared in a fixed order: length, letter, digit, no special characters.
 */
package user

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cz.garrimex.sazkabet.user.passreset.PasswordValidatorImpl
import cz.garrimex.sazkabet.user.passreset.Requirement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The new password's rules on the password reset screen: 8 to 16 characters, a letter,
 * a digit, nothing but letters and digits; the confirmation must match. The checks run after the
 * typing pauses (500 ms).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordRulesTest {

    /**
     * SupervisorJob keeps one failed child from cancelling the rest; Dispatchers.Main runs on the
     * looper that type advances.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val validator = PasswordValidatorImpl().also { it.startValidation(scope) }

    @After
    fun stop() = scope.cancel()

    /**
     * Reads the value while briefly observed, so a LiveData that only updates while active still
     * reports its latest value.
     */
    private val <T> LiveData<T>.current: T?
        get() {
            val observer = Observer<T> {}
            observeForever(observer)
            return value.also { removeObserver(observer) }
        }

    private fun type(password: String, confirm: String = "") {
        validator.password.value = password
        validator.confirmPassword.value = confirm
        // Advancing 600 ms gets past the 500 ms pause, so each check has already run before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun thePlayersPasswordMeetsEveryRule() {
        type("Heslo123", "Heslo123")
        assertEquals(
            listOf(Requirement.Length(true), Requirement.ContainsLetter(true), Requirement.ContainsNumber(true), Requirement.NoSpecialCharacters(true)),
            validator.requirements.current,
        )
        assertEquals(false, validator.requirementsUnmet.current)
        assertEquals(false, validator.passwordMismatch.current)
    }

    @Test
    fun eachBrokenRuleIsMarked() {
        // "heslo" has 5 characters and no digit, so only the letter and no-special rules hold:
        // false, true, false, true.
        type("heslo")
        assertEquals(listOf(false, true, false, true), validator.requirements.current!!.map { it.isSatisfied })
        assertEquals(true, validator.requirementsUnmet.current)

        // Both the space and "!" break the no-special-characters rule, while the other three rules
        // hold.
        type("Heslo 123!")
        assertEquals(listOf(true, true, true, false), validator.requirements.current!!.map { it.isSatisfied })

        // 5 letters plus 11 digits makes 16 characters, which passes because the upper bound is
        // inclusive. The next input has 17 and fails the length rule.
        type("Heslo12345678901")
        assertEquals(true, validator.requirements.current!!.all { it.isSatisfied })
        type("Heslo123456789012")
        assertEquals(false, validator.requirements.current!!.first().isSatisfied)

        type("12345678")
        assertEquals(listOf(true, false, true, true), validator.requirements.current!!.map { it.isSatisfied })
    }

    @Test
    fun anEmptyPasswordShowsNoRulesAndADifferentConfirmationIsAMismatch() {
        type("")
        // An empty password yields an empty list rather than four failed rules, and
        // requirementsUnmet stays false.
        assertEquals(emptyList<Requirement>(), validator.requirements.current)
        assertEquals(false, validator.requirementsUnmet.current)

        type("Heslo123", "Heslo124")
        assertEquals(true, validator.passwordMismatch.current)
        type("Heslo124", "Heslo124")
        assertEquals(false, validator.passwordMismatch.current)
    }
}
