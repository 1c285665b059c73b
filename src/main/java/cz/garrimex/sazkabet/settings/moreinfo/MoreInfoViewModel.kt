/*
 * Exposes a fixed list of more-info entries as state and turns clicks into one-off navigation
 * events. Each click launches in viewModelScope, asks MoreInfoLinkBuilder for the URL, then posts
 * it as an Event on one of two LiveData streams.
 */
package cz.garrimex.sazkabet.settings.moreinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData

class MoreInfoViewModel(
	private val linkBuilder: MoreInfoLinkBuilder,
): ViewModel() {
	/**
	 * Nothing here changes this list; its order is the order entries appear in state.
	 */
	private val _state:MutableStateFlow<List<MoreInfoItem>> = MutableStateFlow(
		listOf(
			MoreInfoItem.Link(LinkType.RESPONSIBLE_GAMING),
			MoreInfoItem.Link(LinkType.GAMING_LIMITS),
			MoreInfoItem.Link(LinkType.RULES),
			MoreInfoItem.Link(LinkType.GAME_PLANS),
			MoreInfoItem.App(AppType.GARRIMEX_ONLINE),
			MoreInfoItem.App(AppType.GARRIMEX_HRY),
		)
	)
	val state: StateFlow<List<MoreInfoItem>> = _state

	private val appLinkLiveData: MutableLiveData<Event<String>> = MutableLiveData()
	val appLink: LiveData<Event<String>> = appLinkLiveData.asLiveData()

	private val linkLiveData: MutableLiveData<Event<NavigateToLinkPayload>> = MutableLiveData()
	val link: LiveData<Event<NavigateToLinkPayload>> = linkLiveData.asLiveData()

	fun onAppClicked(appType:AppType) {
		viewModelScope.launch {
			val appUrl = linkBuilder.buildAppLink(appType)
			// Assigning value needs the main thread; viewModelScope runs on
			// Dispatchers.Main.immediate, and buildAppLink moves to IO only inside withContext.
			appLinkLiveData.value = Event(appUrl)
		}
	}

	fun onLinkClicked(linkType: LinkType) {
		viewModelScope.launch {
			val url = linkBuilder.buildLink(linkType)
			// The link type travels with the URL so observers know which entry was opened.
			linkLiveData.value = Event(
				NavigateToLinkPayload(
					linkType,
					url
				)
			)
		}
	}
}
