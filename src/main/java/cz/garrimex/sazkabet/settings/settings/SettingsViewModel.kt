/*
 * Builds the settings list from the observed user and turns button taps into one-shot navigation
 * events. Each emission of observeUser rebuilds the whole list and replaces state, so the list
 * always matches the latest user. The collection runs in viewModelScope and ends when the view
 * model is cleared. navigateTo picks the LiveData for a section and posts a Unit event, which the
 * screen receives through the matching navigation property.
 */
package cz.garrimex.sazkabet.settings.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.BuildConfigWrapper
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import user.session.LoggedUser
import app.user3.UserRepository

class SettingsViewModel(
    userRepository: UserRepository,
    private val buildConfigWrapper: BuildConfigWrapper
) : ViewModel() {

    /**
     * Starts empty until the first user emission arrives, so the screen may briefly render no
     * rows.
     */
    private val mutableState = MutableStateFlow(emptyList<SettingsItem>())
    val state: StateFlow<List<SettingsItem>> = mutableState

    private val jalveDorEvents = MutableLiveData<Event<Unit>>()
    val jalveDorNavigation = jalveDorEvents.asLiveData()

    private val priveVikEvents = MutableLiveData<Event<Unit>>()
    val priveVikNavigation = priveVikEvents.asLiveData()

    private val notificationsEvents = MutableLiveData<Event<Unit>>()
    val notificationsNavigation = notificationsEvents.asLiveData()

    private val consentsEvents = MutableLiveData<Event<Unit>>()
    val consentsNavigation = consentsEvents.asLiveData()

    private val themeEvents = MutableLiveData<Event<Unit>>()
    val themeNavigation = themeEvents.asLiveData()

    private val moreInfoEvents = MutableLiveData<Event<Unit>>()
    val moreInfoNavigation = moreInfoEvents.asLiveData()

    init {
        userRepository.observeUser()
            .map { user ->
                buildList<SettingsItem> {
                    add(SettingsItem.Button(SettingsSection.BET_SLIP))
                    // POWER_AUTH is added only for a LoggedUser, so any other user value yields
                    // seven items instead of eight.
                    if (user is LoggedUser) {
                        add(SettingsItem.Button(SettingsSection.POWER_AUTH))
                    }
                    add(SettingsItem.Button(SettingsSection.NOTIFICATIONS))
                    add(SettingsItem.Button(SettingsSection.CONSENTS))
                    add(SettingsItem.Button(SettingsSection.THEME))
                    add(SettingsItem.Button(SettingsSection.MORE_INFO))
                    // The version and address rows always come last, after every button.
                    add(SettingsItem.AppVersion(buildConfigWrapper.versionName))
                    add(SettingsItem.Address)
                }
            }
            .onEach { mutableState.value = it }
            .launchIn(viewModelScope)
    }

    fun navigateTo(type: SettingsSection) {
        // The when is used as an expression, so it must cover every enum value: a new section will
        // not compile until it gets its own event stream.
        when (type) {
            SettingsSection.BET_SLIP -> jalveDorEvents
            SettingsSection.POWER_AUTH -> priveVikEvents
            SettingsSection.NOTIFICATIONS -> notificationsEvents
            SettingsSection.CONSENTS -> consentsEvents
            SettingsSection.THEME -> themeEvents
            SettingsSection.MORE_INFO -> moreInfoEvents
        }.postUnitEvent()
    }
}
