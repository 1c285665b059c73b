/*
 * Describes whether the consent bar should be displayed.
 */
package cz.garrimex.bravovel.model

sealed class ConsentBar {
    data class Display(
        val playerId: String?
    ) : ConsentBar() {
        /**
         * Set once at construction, true whenever playerId is non-null.
         */
        val isPlayerLogged: Boolean = playerId != null
    }

    data object DoNotDisplay : ConsentBar()
}
