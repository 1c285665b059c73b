package user

import app.di.mainGraph
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.mentor.MentorFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** The mentor screen: the app gives it no mentor, so it shows its empty state; the player's logout closes it. */
@RunWith(AppTestRunner::class)
class MentorTest {

    @Test
    fun showsItsEmptyStateAndClosesOnLogout() {
        val activity = UserRun.loggedIn()
        AppRun.navigate(activity, R.id.mentorDestination)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is MentorFragment })
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.error_headline_unknown)))
        runBlocking { system.appGraph(activity.application).mainGraph.userRepository.logout() }
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) !is MentorFragment })
    }
}
