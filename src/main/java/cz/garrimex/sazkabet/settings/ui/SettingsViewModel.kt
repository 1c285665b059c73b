/*
 * Builds the settings screen by merging four delegates' item flows into one LiveData list, and
 * routes clicks and switch changes back to the delegate that owns each item. All delegates share
 * one expanded-sections state flow, which they receive in init. Tapping a section header changes
 * that set through the toggle use case, and the delegates read the same set. Clicks that are
 * neither a header nor the PIN change become one-shot navigation events. onResume refreshes the
 * priveVik state, but only when this object is registered as a lifecycle observer.
 */
package cz.garrimex.sazkabet.settings.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import delegates.BetSlipSettingsDelegate
import delegates.InfoDelegate
import delegates.PowerAuthDelegate
import delegates.RegistrationArgs
import ui.event.Event
import ui.event.asLiveData
import items.BetSlipSwitchItem
import items.ClickItem
import items.SectionHeader
import cz.garrimex.sazkabet.settings.settings.SettingsItem
import items.SettingsUiItem
import items.SwitchItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import payloads.BetSlipSwitchPayload
import payloads.ChangeSwitchPayload
import sections.ToggleExpandedSectionUseCase

class SettingsViewModel(
    private val consentsItemsDelegate: RegistrationArgs,
    private val jalveDorSettingsDelegate: BetSlipSettingsDelegate,
    private val priveVikDelegate: PowerAuthDelegate,
    infoDelegate: InfoDelegate,
    private val toggleExpandedSectionUseCase: ToggleExpandedSectionUseCase
) :
    ViewModel(),
    RegistrationArgs by consentsItemsDelegate,
    PowerAuthDelegate by priveVikDelegate,
    BetSlipSettingsDelegate by jalveDorSettingsDelegate,
    DefaultLifecycleObserver {

    /**
     * Starts empty, so every section is collapsed at first; the LinkedHashSet keeps the order in
     * which sections were added.
     */
    private val expandedSections = MutableStateFlow<Set<SectionHeader.Type>>(LinkedHashSet())

    /**
     * Holds the latest toggle so that the next tap can cancel it first, leaving only one toggle
     * running.
     */
    private var toggleSectionJob: Job? = null

    /**
     * combine emits only after all four flows have emitted once, and then again on each later
     * change, with the lists joined in a fixed order: jalveDor, priveVik, consents, info. For
     * example, lists of 2, 3, 1 and 4 items give 10 rows.
     */
    val settingsItems = combine(
        jalveDorSettingsDelegate.jalveDorItems(),
        priveVikDelegate.settingsItemsFlow(),
        consentsItemsDelegate.consentsItems(),
        infoDelegate.infoItems()
    ) { first, second, third, fourth -> first + second + third + fourth }.asLiveData()

    private val _navigationEvents: MutableLiveData<Event<ClickItem.Type>> = MutableLiveData()
    val navigationEvents = _navigationEvents.asLiveData()

    /**
     * Each delegate gets the same scope and the same set, so their work stops when the ViewModel
     * is cleared.
     */
    init {
        consentsItemsDelegate.bindConsentsItems(viewModelScope, expandedSections)
        jalveDorSettingsDelegate.bindJalveDorItems(viewModelScope, expandedSections)
        // Called through the PowerAuthDelegate delegation, so it reaches priveVikDelegate.
        bindPriveVikItems(viewModelScope, expandedSections)
        infoDelegate.bindInfoItems(viewModelScope, expandedSections)
    }

    fun onSettingsItemClicked(settingsItem: SettingsUiItem) {
        when (settingsItem) {
            is SectionHeader -> toggleSectionHeader(settingsItem)
            is ClickItem -> when (settingsItem.type) {
                // A PIN change is handled here, not sent to the screen; every other click type is
                // wrapped in an Event so it is consumed once.
                ClickItem.Type.CHANGE_PIN -> onChangePin()
                else -> _navigationEvents.value = Event(settingsItem.type)
            }
            else -> { /* no-op */ }
        }
    }

    /**
     * Only the two switch kinds are handled; any other item kind is ignored.
     */
    fun onSettingsItemSwitched(settingsItem: SettingsItem, isChecked: Boolean) {
        when (settingsItem) {
            is SwitchItem -> dispatchSwitchPayload(ChangeSwitchPayload(settingsItem, isChecked))
            is BetSlipSwitchItem -> onPayloadSwitched(BetSlipSwitchPayload(settingsItem.key(), isChecked), false)
            else -> { /* no-op */ }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refreshPriveVikState()
    }

    // Routes the switch change to the delegate that owns the item's type
    private fun dispatchSwitchPayload(payload: ChangeSwitchPayload) {
        // Types that fall outside both groups are ignored, so a new switch type needs a branch
        // here.
        when (payload.item.type) {
            SwitchItem.Type.SIMPLE_LOGIN,
            SwitchItem.Type.BIOMETRICS,
            SwitchItem.Type.FINGERPRINT,
            SwitchItem.Type.FACE_UNLOCK,
            SwitchItem.Type.ENABLE_BIOMETRY_LOGIN_ON_STARTUP -> priveVikDelegate.changePriveVikSwitch(payload)

            SwitchItem.Type.DISPLAY_QUICK_BET_SLIP,
            SwitchItem.Type.ACCEPT_HIGHER_ODDS,
            SwitchItem.Type.ACCEPT_ALL_ODDS,
            SwitchItem.Type.DONT_ACCEPT_ODDS -> jalveDorSettingsDelegate.changeJalveDorSwitch(payload)

            else -> { /* no-op */ }
        }
    }

    private fun toggleSectionHeader(sectionHeader: SectionHeader) {
        // Cancelling first means that quick repeated taps do not run toggles at the same time on
        // the shared set.
        toggleSectionJob?.cancel()
        toggleSectionJob = viewModelScope.launch {
            toggleExpandedSectionUseCase.toggle(expandedSections, sectionHeader.sectionType)
        }
    }
}
