package cz.garrimex.sazkabet.home;

import injection.ProvisionChecks;

import app.events2.EventRepository;

import topmatches.TopMatchesRepository;

import app.feed.DataWithWebSocketStatus;

import kotlin.Unit;

import org.mobilenativefoundation.store.store5.Store;

import topevents.TopEventsData;

public final class HomeUseCaseProvider {
    /**
     * Delegates to HomeModule.Companion.provideTopEventsStore and passes the result through
     * ProvisionChecks.checkProvided. The Unit type argument means the first parameter carries no
     * data.
     */
    public static Store<Unit, DataWithWebSocketStatus<TopEventsData>> provideUseCase(TopMatchesRepository topMatchesRepository, EventRepository eventRepository) {
        return ProvisionChecks.checkProvided(HomeModule.Companion.provideTopEventsStore(topMatchesRepository, eventRepository));
    }
}
