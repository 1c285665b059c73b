/*
 * Fixes the sports filter view model contract to SpecialOffersState.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers

import ellato.SportsFilterViewModel

interface SpecialOffersViewModelContract : SportsFilterViewModel<SpecialOffersState>
