/*
 * Starts four prefetch flows as soon as this ViewModel is created: stories carousel, sports, top
 * events and trending events. Each flow is collected in viewModelScope and is cancelled when the
 * ViewModel is cleared.
 */
package splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sports.home.PrefetchTopEventsUseCase
import app.sports.home.PrefetchTrendingEventsUseCase
import app.sports2.PrefetchSportsUseCase
import app.stories.PrefetchStoriesCarouselUseCase
import kotlinx.coroutines.flow.launchIn

class SplashViewModel(
	prefetchStoriesCarouselUseCase: PrefetchStoriesCarouselUseCase,
	prefetchSportsUseCase: PrefetchSportsUseCase,
	prefetchTopEventsUseCase: PrefetchTopEventsUseCase,
	prefetchTrendingEventsUseCase: PrefetchTrendingEventsUseCase,
) : ViewModel() {
	/**
	 * launchIn returns at once, so the four flows run concurrently rather than in this order.
	 */
	init {
		prefetchStoriesCarouselUseCase.invoke()
			.launchIn(viewModelScope)
		prefetchSportsUseCase.prefetchSports()
			.launchIn(viewModelScope)
		prefetchTopEventsUseCase.invoke()
			.launchIn(viewModelScope)
		prefetchTrendingEventsUseCase.invoke()
			.launchIn(viewModelScope)
	}
}
