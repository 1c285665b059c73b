package start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start: App, the launcher's splash, its status check against the
 * stand-in server, then MainActivity with its nav host. Run alone it is the README's start
 * command: it prints the texts of each screen and writes its screenshot to target/start/; given
 * -Dstart.deeplink=exampleapp://home/..., it delivers that link to MainActivity and shows it too.
 */
@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun splashChecksTheAppAndOpensMain() {
        val splash = AppRun.splash()
        AppRun.show("splash", splash.get())
        val main = AppRun.main(splash)
        assertEquals("cz.garrimex.sazkabet.main.MainActivity", main.get().javaClass.name)
        assertNotNull(AppRun.shownFragment(main.get()))
        AppRun.show("main", main.get())
        System.getProperty("start.deeplink")?.takeIf { it.isNotBlank() }?.let {
            AppRun.openDeepLink(main, it)
            AppRun.show("deeplink", main.get())
        }
    }
}
