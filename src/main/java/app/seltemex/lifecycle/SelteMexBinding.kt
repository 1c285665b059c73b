/*
 * Lifecycle observer contract that also accepts a nullable LegalWarningView presenter.
 */
package app.seltemex.lifecycle

import shake.LegalWarningView
import androidx.lifecycle.DefaultLifecycleObserver

interface SelteMexBinding : DefaultLifecycleObserver {
    fun setPresenter(presenter: LegalWarningView?)
}
