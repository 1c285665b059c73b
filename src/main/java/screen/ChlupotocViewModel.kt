package screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.event.Event

/** The contest's page that the screen shows. */
data class ChlupotocState(val url: String)

/** Where the contest's page leads: another route of its game, its rules, or back to its start. */
sealed interface ChlupotocNavigation {
    data class ToGame(val route: String) : ChlupotocNavigation
    data class ToRules(val route: String) : ChlupotocNavigation
    data object Back : ChlupotocNavigation
}

/**
 * The promo contest's page: its route (the screen's argument, the game's start when none) on the
 * contest's web address. A page that starts at another route of the contest goes out as a
 * navigation event, so each route is a screen of its own; a page elsewhere stays in this screen.
 */
class ChlupotocViewModel(
    private val contestUrl: String,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val route: String = savedStateHandle.get<String>("route") ?: GAME_ROUTE

    private val mutableState = MutableStateFlow(ChlupotocState(contestUrl + route))
    val state: StateFlow<ChlupotocState> = mutableState

    private val navigation = MutableLiveData<Event<ChlupotocNavigation>>()
    val navigationEvents: LiveData<Event<ChlupotocNavigation>> = navigation

    fun onPageStarted(url: String) {
        if (!url.startsWith(contestUrl)) return
        val next = url.removePrefix(contestUrl)
        when {
            next == route -> return
            next.isEmpty() -> navigation.value = Event(ChlupotocNavigation.Back)
            next.startsWith(RULES_ROUTE) -> navigation.value = Event(ChlupotocNavigation.ToRules(next))
            else -> navigation.value = Event(ChlupotocNavigation.ToGame(next))
        }
    }

    private companion object {
        const val GAME_ROUTE = "hra"
        const val RULES_ROUTE = "pravidla"
    }
}
