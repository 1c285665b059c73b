/*
 * Drives a bonus banner dialog from its navigation arguments. The banner's button texts and image
 * URL are exposed as LiveData. A click on the banner is routed by its subtype to one of three
 * one-shot events: an external URL to open, the widget banner itself, or a close signal. The close
 * button always sends close.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.bonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.ExternalBonusBanner
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.SimpleBonusBanner
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.UserBonusBanner
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.WidgetBonusBanner
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class BonusViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val args = BonusArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The declared type is UserBonusBanner, so the when in onBannerClick can smart-cast it to each
     * subtype.
     */
    private val banner: UserBonusBanner = args.banner

    val claimButton = liveData { emit(banner.buttonPositiveText) }
    val cancelButton = liveData { emit(banner.buttonNegativeText) }
    val bannerImage = liveData { emit(banner.bannerUrl) }

    private val widgetBannerSource = MutableLiveData<Event<WidgetBonusBanner>>()
    val widgetBanner = widgetBannerSource.asLiveData()

    private val externalUrlSource = MutableLiveData<Event<String>>()
    val externalUrl = externalUrlSource.asLiveData()

    private val closeSource = MutableLiveData<Event<Unit>>()
    val close = closeSource.asLiveData()

    fun onBannerClick() {
        // An external banner passes on only its targetUrl. A widget banner is passed whole for the
        // observer to handle. A simple banner just closes.
        when (banner) {
            is ExternalBonusBanner -> externalUrlSource.value = Event(banner.targetUrl)
            is WidgetBonusBanner -> widgetBannerSource.value = Event(banner)
            is SimpleBonusBanner -> closeSource.postUnitEvent()
        }
    }

    fun onCloseClick() {
        closeSource.postUnitEvent()
    }
}
