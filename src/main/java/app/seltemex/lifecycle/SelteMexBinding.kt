package app.seltemex.lifecycle

import androidx.lifecycle.w_2

interface SelteMexBinding : w_2 {
    /**
     * Nullable, so callers can clear the presenter as well as set it.
     */
    fun setPresenter(presenter: App2?)
}
