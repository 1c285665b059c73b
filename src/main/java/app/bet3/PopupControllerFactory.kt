package app.bet3

import app.jalvedor.data.JalveDorPreferencesDataSource
import app.quatalio.JalveDorDataSource

/**
 * Factory for creating [PopupController] instances.
 * Provides centralized creation of popup controller components.
 */
object PopupControllerFactory {

    /**
     * Each call returns a new delegate with its own selection history and timeout.
     */
    fun createPopupController(
        jalveDorDataSource: JalveDorDataSource,
        jalveDorPreferencesDataSource: JalveDorPreferencesDataSource
    ): PopupController {
        return JalveDorPopupDelegate(jalveDorDataSource, jalveDorPreferencesDataSource)
    }
}
