/*
 * Shows media fragments in the event detail's media container, which exists only while a medium is
 * picked. So each test first taps the event's medium control, waits for the detail's own media
 * fragment, and then swaps its fragment in with a synchronous commit. Each test then pumps until
 * the fragment's texts appear, checks that its view is shown, and passes the activity to
 * AppRun.show under a name.
 */
package eventdetail

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import coil.Coil
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragment
import cz.garrimex.sazkabet.velderio.events.detail.media.DummyMediaFragment
import cz.garrimex.sazkabet.velderio.events.detail.media.nativescoreboard.NativeScoreBoardFragment
import cz.garrimex.sazkabet.velderio.events.detail.media.prematchscoreboard.PrematchScoreboardFragment
import cz.garrimex.sazkabet.velderio.events.detail.model.Stream
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** The event detail's media screens that no control picks, shown in its media container. */
@RunWith(AppTestRunner::class)
class MediaScreensTest {

    @After
    fun forgetImages() {
        // Resets Coil's process-wide image loader so that the next test's new app does not reuse
        // this one's.
        Coil.reset()
    }

    /**
     * Opens the event's detail, picks its [control] medium (the detail shows its media container only
     * while a medium is picked) and shows [media] in that container in its place.
     */
    private fun showInMediaContainer(eventId: String, control: String, media: Fragment): Activity {
        val main = AppRun.main()
        AppRun.openDeepLink(main, "exampleapp://home/zapas/$eventId")
        val activity = main.get()
        // The control is searched for again on each call, because it appears only once the detail
        // has loaded. Only shown views whose content description equals control match.
        fun control() = Screen.views(activity.window.decorView).firstOrNull { it.isShown && it.contentDescription?.toString() == control }
        assertTrue(AppRun.pumpUntil { control() != null })
        // The matched view may have no click listener itself, so the walk goes up its parents to
        // the nearest view that has one; first throws if none does.
        generateSequence(control()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val detail = Screen.fragments(activity).single { it is EventDetailFragment }
        // Waiting for the detail's own fragment means the container exists and that fragment is
        // replaced, rather than arriving after media.
        assertTrue(AppRun.pumpUntil { detail.childFragmentManager.findFragmentById(velderio.R.id.controllerContainer) != null })
        // commitNow runs the replace at once, so media has a view before the test reads it.
        detail.childFragmentManager.commitNow { replace(velderio.R.id.controllerContainer, media) }
        return activity
    }

    @Test
    fun dummyMediaShowsItsMedium() {
        val media = DummyMediaFragment.newInstance(Stream("4001"))
        val activity = showInMediaContainer("4001", "Stream", media)
        assertTrue(AppRun.pumpUntil { AppRun.texts(media.requireView()) == listOf("Stream(eventId=4001, mediaType=STREAM)") })
        assertTrue(media.requireView().isShown)
        AppRun.show("dummy-media", activity)
    }

    @Test
    fun prematchScoreboardShowsWhenTheEventStarts() {
        // stubs/data: 4009 FC Přístav – SK Vrch starts in 150 minutes and carries a match tracker.
        val scoreboard = PrematchScoreboardFragment.newInstance("4009")
        val activity = showInMediaContainer("4009", "Match tracker", scoreboard)
        // The start is shown relative to the current day, and 150 minutes from now may fall
        // tomorrow, so either word and any time are accepted.
        val startTime = Regex("(Today|Tomorrow) \\d{1,2}:\\d{2}")
        // singleOrNull means the view must hold exactly one text, the start time.
        val shown = AppRun.pumpUntil { AppRun.texts(scoreboard.requireView()).singleOrNull()?.matches(startTime) == true }
        assertTrue(AppRun.texts(scoreboard.requireView()).toString(), shown && scoreboard.requireView().isShown)
        AppRun.show("prematch-scoreboard", activity)
    }

    @Test
    fun nativeScoreboardShowsTheLiveEventsTeamsScoreAndHalves() {
        // stubs/data: 4001 FK Horní Ves – SK Dolní Mlýn is live, 1:0.
        val scoreboard = NativeScoreBoardFragment.newInstance("4001")
        val activity = showInMediaContainer("4001", "Stream", scoreboard)
        fun texts() = AppRun.texts(scoreboard.requireView())
        // containsAll ignores order and any further texts, such as the score digits.
        val shown = AppRun.pumpUntil { texts().containsAll(listOf("FK Horní Ves", "SK Dolní Mlýn", "Score", "First half")) }
        assertTrue(texts().toString(), shown && scoreboard.requireView().isShown)
        AppRun.show("native-scoreboard", activity)
    }
}
