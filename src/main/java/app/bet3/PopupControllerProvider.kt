package app.bet3

/**
 * Interface for providing a [PopupController] instance to consumers.
 * Implemented by activities that support bet slip popup functionality.
 */
interface PopupControllerProvider {
    /**
     * Fragments reach this through getPopupController, which casts their activity to this
     * interface.
     */
    val popupController: PopupController
}
