/*
 * Checks the app-event queue (NavEventsControllerDelegate over a NavEventsStorage) against a
 * paused main looper, with no app running. Each test fills the storage, calls start() to record
 * every event the queue emits, then reports destinations and moves the looper's clock with pass().
 * The assertions pin down the observed timing: the highest-priority event comes first, about two
 * seconds apart, duplicates collapse, and the storage ends up empty. They also pin down the
 * hold-backs: before any destination is known, on a disabled destination, and after the cookie bar
 * or a placed bet's snackbar.
 */
package system

import android.app.Application
import android.os.Looper
import app.di.ViewIds
import app.events.EventAppReview
import app.events.EventBiometryLogin
import app.events.EventCookies
import app.events.EventNotificationsOnboarding
import app.events.EventUpdate
import app.events.NavEventsControllerDelegate
import app.events.NavEventsStorage
import app.events.NavigationEvent
import app.events.PlacedBetSnackbarEvent
import cz.garrimex.sazkabet.update.model.DistributionPageUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The app-event queue: what it dispatches, in which order, when, and where it holds back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventQueueTest {

    /**
     * Shared by the test and the queue: events inserted here are what the queue later dispatches
     * and removes.
     */
    private val storage = NavEventsStorage()
    private val queue = NavEventsControllerDelegate(storage)
    /**
     * Runs on Dispatchers.Main, so the queue's delays elapse only as pass() advances the main
     * looper's clock.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val shown = mutableListOf<NavigationEvent>()
    /**
     * Destination id reported as the current screen; screen + 1 serves as a second, different
     * destination.
     */
    private val screen = 0x7f0a7777

    private fun start() {
        // The observer is registered before start(), so no emitted event is missed.
        // getContentIfNotHandled makes each emitted event land in shown at most once.
        queue.getNavEvents().observeForever { event -> event.getContentIfNotHandled()?.let(shown::add) }
        queue.start(scope)
    }

    /**
     * Runs everything due within the next millis milliseconds of looper time, so the assertions
     * can probe just before and just after each gap.
     */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Cancelling the scope stops the queue's coroutines so they can't run into the next test.
     */
    @After
    fun stop() = scope.cancel()

    @Test
    fun eventsComeOneAtATimeByPriorityTwoSecondsApartAndOnlyOnce() {
        storage.insertNavEvent(EventAppReview)
        storage.insertNavEvent(EventNotificationsOnboarding)
        storage.insertNavEvent(EventBiometryLogin)
        // The same event queued again is still shown once.
        storage.insertNavEvent(EventAppReview)
        start()
        queue.onCurrentDestinationChanged(screen)
        pass(100)
        // BiometryLogin was queued last yet comes first, within 100 ms of the destination becoming
        // known.
        assertEquals(listOf(EventBiometryLogin), shown)
        // At 1900 ms the second event still waits; at 2100 ms it has come, so the gap lies between
        // the two.
        pass(1800)
        assertEquals(listOf(EventBiometryLogin), shown)
        pass(200)
        assertEquals(listOf(EventBiometryLogin, EventNotificationsOnboarding), shown)
        pass(4000)
        assertEquals(listOf(EventBiometryLogin, EventNotificationsOnboarding, EventAppReview), shown)
        assertEquals(emptyList<NavigationEvent>(), storage.events.value)
    }

    @Test
    fun anEventWaitsWhileItsDestinationIsDisabledOrAPopupHoldsTheScreen() {
        val update = EventUpdate(DistributionPageUpdate(allowSkip = false, message = "Nová verze", distributionPageUrl = "https://example.test/app"))
        storage.insertNavEvent(update)
        start()
        // Nothing is shown before a destination is known, nor on the one the update disables.
        pass(100)
        queue.onCurrentDestinationChanged(ViewIds.viewIdQ)
        pass(3000)
        assertEquals(emptyList<NavigationEvent>(), shown)
        queue.onCurrentDestinationChanged(screen)
        pass(2100)
        assertEquals(listOf<NavigationEvent>(update), shown)

        // The cookie bar holds the screen: the review waits through plain destination changes
        // until the screen reports back.
        storage.insertNavEvent(EventCookies)
        storage.insertNavEvent(EventAppReview)
        pass(2100)
        assertEquals(listOf(update, EventCookies), shown)
        // A plain destination change doesn't release the hold the cookie bar put on the queue.
        queue.onDestinationChanged(screen + 1)
        pass(3000)
        assertEquals(listOf(update, EventCookies), shown)
        // Only reporting the current destination lets the waiting review through.
        queue.onCurrentDestinationChanged(screen)
        pass(100)
        assertEquals(listOf(update, EventCookies, EventAppReview), shown)
    }

    @Test
    fun afterAPlacedBetsSnackbarTheReviewWaitsForTheNextScreenWhileOtherPopupsGoOn() {
        val snackbar = PlacedBetSnackbarEvent("O-1")
        storage.insertNavEvent(snackbar)
        start()
        queue.onCurrentDestinationChanged(screen)
        pass(100)
        storage.insertNavEvent(EventAppReview)
        storage.insertNavEvent(EventNotificationsOnboarding)
        pass(2000)
        // The onboarding passes while the review stays held back by the snackbar.
        assertEquals(listOf(snackbar, EventNotificationsOnboarding), shown)
        pass(3000)
        assertEquals(listOf(snackbar, EventNotificationsOnboarding), shown)
        // Unlike the cookie bar, the snackbar lets a plain change of screen release the queue.
        queue.onDestinationChanged(screen + 1)
        pass(100)
        assertEquals(listOf(snackbar, EventNotificationsOnboarding, EventAppReview), shown)
    }
}
