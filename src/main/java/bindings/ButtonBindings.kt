package bindings

import android.widget.TextView
import cz.garrimex.sazkabet.R

/**
 * Binding adapters of the PIN screens' texts.
 */
object ButtonBindings {

    /** Tells how many PIN attempts are left; none shown while the count is unknown (0). */
    @JvmStatic
    fun setRemainingAttempts(view: TextView, attempts: Int) {
        view.text = if (attempts > 0) view.resources.getQuantityString(R.plurals.pin_remaining_attempts, attempts, attempts) else ""
    }
}
