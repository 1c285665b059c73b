// Stand-in for the PIN entry view of the PIN/biometric SDK the app names privevik (not served
// here), written from the app's callers (the PIN login, check-PIN and choose-PIN screens and their
// bindings): it keeps up to four digits, shows one dot a digit, and tells its listeners when the PIN
// changes and when it is full.
package cz.garrimex.privevik.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class PriveVikPinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    interface PinListener { fun onPinEntered(pin: String) }
    interface BiometryPinListener { fun onPinEntered(pin: String) }
    interface PinChangedListener { fun onPinChanged(pin: String) }
    interface PinEnteredListener { fun onPinEntered(pin: String) }

    private val digits = StringBuilder()
    private var pinListener: PinListener? = null
    private var biometryPinListener: BiometryPinListener? = null
    private var pinChangedListener: PinChangedListener? = null
    private var pinEnteredListener: PinEnteredListener? = null
    private var onPinFilled: ((String) -> Unit)? = null
    private var onPinSubmitted: ((String) -> Unit)? = null

    val pin: String get() = digits.toString()

    init { render() }

    fun setPinListener(listener: PinListener) { pinListener = listener }
    fun setBiometryPinListener(listener: BiometryPinListener) { biometryPinListener = listener }
    fun setPinChangedListener(listener: PinChangedListener) { pinChangedListener = listener }
    fun setPinEnteredListener(listener: PinEnteredListener) { pinEnteredListener = listener }
    fun setOnPinFilledListener(listener: (String) -> Unit) { onPinFilled = listener }
    fun setOnPinSubmittedListener(listener: (String) -> Unit) { onPinSubmitted = listener }

    /** Adds a digit; the fourth one completes the PIN. */
    fun addDigit(digit: Char) {
        if (digits.length >= PIN_LENGTH) return
        digits.append(digit)
        changed()
        if (digits.length == PIN_LENGTH) {
            val pin = pin
            pinListener?.onPinEntered(pin)
            pinEnteredListener?.onPinEntered(pin)
            onPinFilled?.invoke(pin)
        }
    }

    fun removeDigit() {
        if (digits.isEmpty()) return
        digits.setLength(digits.length - 1)
        changed()
    }

    /** The biometry key hands the PIN as it stands to the biometry listener. */
    fun submitForBiometry() {
        biometryPinListener?.onPinEntered(pin)
        onPinSubmitted?.invoke(pin)
    }

    fun clearPin() {
        digits.setLength(0)
        changed()
    }

    fun clear() = clearPin()

    private fun changed() {
        render()
        pinChangedListener?.onPinChanged(pin)
    }

    private fun render() {
        text = "●".repeat(digits.length) + "○".repeat(PIN_LENGTH - digits.length)
    }

    private companion object {
        const val PIN_LENGTH = 4
    }
}
