package app.seltemex.lifecycle

import shake.LegalWarningView

/**
 * Implementation of the SelteMexBinding interface that keeps the presenter it is given.
 * */
class SelteMexBinder : SelteMexBinding {
    private var presenter: LegalWarningView? = null

    /**
     * Each call replaces the held presenter; passing null clears it.
     */
    override fun setPresenter(presenter: LegalWarningView?) {
        this.presenter = presenter
    }
}
