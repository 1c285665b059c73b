/*
 * Forwards values to its API and, when constructed, builds a screen holder whose filters read
 * activity and fragment class sets from that API.
 */
package app.facade

import android.app.Activity
import androidx.fragment.app.Fragment
import com.smartlook.j7_2

// Preferences
class PreferencesController(private val api: j7_2) {

    fun sendValue(value: String?) {
        api.a(value)
    }

    inner class ScreenHolder {

        inner class ScreenFilters {
            /**
             * Read once, during this controller's construction, through the chain of inner
             * classes.
             */
            private val activityClasses: Set<Class<out Activity>> = api.f()
            private val fragmentClasses: Set<Class<out Fragment>> = api.g()
        }

        inner class ScreenEvents

        private val filters = ScreenFilters()
        private val events = ScreenEvents()
    }

    private val screens = ScreenHolder()
}
