package start


import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (jobs A1, A2, B1): App, the launcher's splash, its status check against the stand-in
 * server, then MainActivity. Run alone it is the README's start command: it prints the texts of each
 * screen and writes its screenshot to target/start/.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun splashChecksTheAppAndOpensMain() {
        val splash = AppRun.splash()
        AppRun.show("splash", splash.get())
        val next = AppRun.nextActivity(splash.get())
        assertEquals("cz.garrimex.sazkabet.main.MainActivity", next?.component?.className)
    }
}
