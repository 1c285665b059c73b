/*
 * Callbacks the host activity implements to follow the bet flow.
 */
package cz.garrimex.sazkabet.betting.placebet

interface PlaceBetListener {
    fun onBetPlaced(betId: String?)

    fun onJalveDorClosed()

    fun onBetFlowCancelled()
}
