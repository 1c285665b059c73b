package cz.garrimex.sazkabet.home;

import injection.ProvisionChecks;

import app.events2.EventRepository;

import topmatches.TopMatchesRepository;

import app.feed.DataWithWebSocketStatus;

import kotlin.Unit;

import store.SportsStore;

import topevents.TopEventsData;

public final class HomeUseCaseProvider {
    /**
     * Delegates to HomeModule.Companion.topEventsStore and passes the result through
     * ProvisionChecks.checkProvided. The Unit type argument means the first parameter carries no
     * data.
     */
    public static SportsStore<Unit, DataWithWebSocketStatus<TopEventsData>> provideUseCase(TopMatchesRepository topMatchesRepository, EventRepository eventRepository) {
        return ProvisionChecks.checkProvided(HomeModule.Companion.topEventsStore(topMatchesRepository, eventRepository));
    }
}
