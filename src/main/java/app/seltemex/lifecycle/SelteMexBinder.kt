package app.seltemex.lifecycle

/**
 * Implementation of the SelteMexBinding interface that keeps the presenter it is given.
 * */
class SelteMexBinder : SelteMexBinding {
    private var presenter: App2? = null

    /**
     * Each call replaces the held presenter; passing null clears it.
     */
    override fun setPresenter(presenter: App2?) {
        this.presenter = presenter
    }
}
