package app.bet3

import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Fails with an exception if the fragment has no activity or the activity does not implement
 * PopupControllerProvider.
 */
fun Fragment.getPopupController(): PopupController {
    return (activity as PopupControllerProvider).popupController
}

/**
 * Returns a [Flow] that emits `false` while the Quick Bet popup is shown, `true` otherwise.
 */
fun Fragment.quickBetHiddenAsFlow(): Flow<Boolean> {
    return getPopupController().popupType
        .asFlow()
        .map { it != BetMode.QUICK_BET }
}
