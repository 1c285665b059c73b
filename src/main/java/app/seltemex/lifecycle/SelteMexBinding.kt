package app.seltemex.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

interface SelteMexBinding : DefaultLifecycleObserver {
    /**
     * Nullable, so callers can clear the presenter as well as set it.
     */
    fun setPresenter(presenter: App2?)
}
