/*
 * Exposes the popup banner from the saved navigation arguments, along with one-shot events for the
 * dialog. These are a target URL taken from the banner and close events.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import cz.garrimex.sazkabet.banner.models.Banner
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class PopupBannerViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The liveData builder runs only once the LiveData gains an active observer. Until then its
     * value is null, and fromSavedStateHandle throws here if the argument is missing.
     */
    private val bannerLiveData: LiveData<Banner> = liveData {
        val banner = PopupBannerDialogArgs.fromSavedStateHandle(savedStateHandle).banner
        emit(banner)
    }

    private val mutableTargetUrl: MutableLiveData<Event<String>> = MutableLiveData()
    private val targetUrl = mutableTargetUrl.asLiveData()

    private val mutableCloseEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val closeEvents: LiveData<Event<Unit>> = mutableCloseEvent.asLiveData()

    /**
     * This posts a new Unit event to closeEvents, and the dialog turns that event into dismiss.
     */
    fun clearCloseEvent() = mutableCloseEvent.postUnitEvent()

    fun getBanner(): LiveData<Banner> = bannerLiveData

    fun getTargetUrl(): LiveData<Event<String>> = targetUrl

    fun getCloseEvents(): LiveData<Event<Unit>> = closeEvents

    fun publishTargetUrl() {
        // If bannerLiveData has not emitted yet, the URL becomes "". The dialog then only
        // dismisses and does not track or open a link.
        mutableTargetUrl.value = Event(bannerLiveData.value?.targetUrl ?: "")
    }
}
