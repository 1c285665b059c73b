/*
 * Decides where to redirect for a sport ID taken from saved navigation state. It looks up whether
 * that sport is the special-offers node and what its name is. It then posts one navigation event
 * on one of two LiveData streams.
 */
package sport.redirection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import ui.event.Event
import ui.event.asLiveData

class SportDetailRedirectionViewModel(
    isSpecialOffersUseCase: IsSpecialOffersUseCase,
    getSportNameUseCase: GetSportNameUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction, so a missing or null sportId throws here, before any lookup
     * starts.
     */
    private val sportId = SportDetailRedirectionDialogArgs.fromSavedStateHandle(savedStateHandle).sportId

    private val specialOffersMutable = MutableLiveData<Event<SportDataNavigation>>()
    val specialOffers: LiveData<Event<SportDataNavigation>> = specialOffersMutable.asLiveData()

    private val sportDetailsMutable = MutableLiveData<Event<SportDataNavigation>>()
    val sportDetails: LiveData<Event<SportDataNavigation>> = sportDetailsMutable.asLiveData()

    init {
        // Both lookups finish before any value is posted, so an exception in either one reaches no
        // success branch.
        viewModelScope.safeLaunch(
            execute = {
                val isSpecialOffers = isSpecialOffersUseCase(sportId)
                val sportName: String? = getSportNameUseCase(sportId)
                if (isSpecialOffers) {
                    specialOffersMutable.value = Event(SportDataNavigation(sportId, sportName))
                } else {
                    // Ordinary sports and the failure path both post to sportDetails, but only
                    // this branch includes the name.
                    sportDetailsMutable.value = Event(SportDataNavigation(sportId, sportName))
                }
            },
            catch = {
                // On failure, fall back to the sport details without a name
                sportDetailsMutable.value = Event(SportDataNavigation(sportId))
            }
        )
    }
}
