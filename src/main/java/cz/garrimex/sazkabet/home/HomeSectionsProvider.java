package cz.garrimex.sazkabet.home;

import injection.ProvisionChecks;

import app.events2.EventRepository;

import app.feed.DataWithWebSocketStatus;

import app.model.event.EventPreview;

import java.util.List;

import kotlin.Unit;

import org.mobilenativefoundation.store.store5.Store;

public final class HomeSectionsProvider {
    /**
     * Delegates to HomeModule.Companion.provideEventListsStore and passes the result through
     * checkProvided. The Unit type argument means the first parameter carries no data.
     */
    public static Store<Unit, DataWithWebSocketStatus<List<EventPreview>>> provideSections(EventRepository eventRepository) {
        return ProvisionChecks.checkProvided(HomeModule.Companion.provideEventListsStore(eventRepository));
    }
}
