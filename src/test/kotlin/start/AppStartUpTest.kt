package start

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import coil.Coil
import cz.garrimex.sazkabet.App
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** App.onCreate's steps, as the process starts (theme, data binding, Coil's loader). */
@RunWith(AppTestRunner::class)
class AppStartUpTest {

    @Test
    fun appSetsUpThemeDataBindingAndImages() {
        val application = RuntimeEnvironment.getApplication() as App
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, AppCompatDelegate.getDefaultNightMode())
        assertTrue(DataBindingUtil.getDefaultComponent() is app.di.DataBindingComponentImpl)
        // Coil keeps the image loader of the first app the run started; this test's app is new. Holding
        // Coil's lock keeps the earlier tests' apps, still loading images, from setting theirs between.
        val loader = synchronized(Coil) { Coil.reset(); Coil.imageLoader(application) }
        assertSame(application.imageLoader, loader)
    }
}
