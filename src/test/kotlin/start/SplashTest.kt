package start

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Jobs A2 and B1: the launcher's SplashActivity shows its splash fragment, which checks the app's
 * status against the stand-in server and, with nothing to stop it, starts MainActivity.
 */
@RunWith(AppTestRunner::class)
class SplashTest {

    @Test
    fun splashChecksTheAppAndStartsMain() {
        val splash = AppRun.splash()
        val next = AppRun.nextActivity(splash.get())
        assertEquals("cz.garrimex.sazkabet.main.MainActivity", next?.component?.className)
    }
}
