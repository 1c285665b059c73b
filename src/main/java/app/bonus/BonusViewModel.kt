/*
 * Holds the bonus banner taken from the dialog's saved state and exposes its button texts and
 * image URL as LiveData. A banner click becomes one of three one-shot events, chosen by the
 * banner's concrete type. The args are read in the initializer, so construction fails if the
 * banner argument is missing.
 */
package app.bonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.ExternalBonusBanner
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.SimpleBonusBanner
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.WidgetBonusBanner
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class BonusViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val args = BonusDialogArgs.fromSavedStateHandle(savedStateHandle)
    private val bonus = args.bonus

    val claimButton = liveData { emit(bonus.buttonPositiveText) }
    val cancelButton = liveData { emit(bonus.buttonNegativeText) }
    val bannerImage = liveData { emit(bonus.bannerUrl) }

    private val widgetBannerEvent: MutableLiveData<Event<WidgetBonusBanner>> = MutableLiveData()
    val widgetBannerEvents = widgetBannerEvent.asLiveData()

    private val externalUrlEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val externalUrlEvents = externalUrlEvent.asLiveData()

    private val simpleBannerEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val simpleBannerEvents = simpleBannerEvent.asLiveData()

    fun onBannerClicked() {
        val banner = bonus
        // External banners emit their target URL and widget banners emit themselves, both through
        // a direct value assignment, while simple banners go through postUnitEvent. A banner of
        // any other type emits nothing.
        when (banner) {
            is ExternalBonusBanner -> externalUrlEvent.value = Event(banner.targetUrl)
            is WidgetBonusBanner -> widgetBannerEvent.value = Event(banner)
            is SimpleBonusBanner -> simpleBannerEvent.postUnitEvent()
        }
    }

    fun onSimpleBannerClicked() {
        simpleBannerEvent.postUnitEvent()
    }
}
