package system

import coil.Coil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import user.UserRun

/**
 * The non-combinable snackbar (C14): two outcomes of one event on the slip, which the server's
 * built slip reports as not combinable, bring it up; its action takes the last one off and it goes.
 */
@RunWith(AppTestRunner::class)
class NonCombinableSnackbarTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun twoOutcomesOfOneEventShowTheSnackbarWhoseActionRemovesTheLast() {
        val activity = AppRun.main().get()
        // The first top event (stubs/data: 4001): its home win, then its draw.
        assertTrue(UserRun.waitFor(activity, "1.65"))
        UserRun.clickText(activity, "1.65")
        assertTrue(UserRun.waitFor(activity, "165,00"))
        UserRun.clickText(activity, "3.60")
        assertTrue(UserRun.waitFor(activity, "Non combinable message"))
        AppRun.show("non-combinable", activity)

        UserRun.clickView(activity, "Non combinable action")
        assertTrue(AppRun.pumpUntil { UserRun.texts(activity).none { it.contains("Non combinable message") } })
    }
}
