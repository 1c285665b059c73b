package app.jalvedor.settings

/**
 * The bet-slip settings screen's state: nothing to show until both preferences are read, then
 * whether the quick bet slip shows and which price-change behaviour is chosen.
 */
sealed interface ButtonBaseCheck {
    data object Default : ButtonBaseCheck

    data class Loaded(
        val showMiniTicket: Boolean,
        val priceChangeBehaviours: List<PriceChangeBehaviourItem>,
    ) : ButtonBaseCheck
}
