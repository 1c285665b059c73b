package userviews

import android.widget.TextView

/**
 * Binding adapters of the password-reset screen.
 */
object ButtonBindings {

    /** A hint that reports a met condition shows enabled, an unmet one disabled. */
    @JvmStatic
    fun setValid(view: TextView, valid: Boolean) {
        view.isEnabled = valid
    }
}
