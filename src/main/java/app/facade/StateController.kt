/*
 * At construction, builds a screen holder whose filters read activity and fragment class sets from
 * the state API; the layout matches PreferencesController but offers no public methods.
 */
package app.facade

import android.app.Activity
import androidx.fragment.app.Fragment
import com.smartlook.k1_2

// State
class StateController(private val api: k1_2) {

    inner class StateScreenHolder {

        inner class StateScreenFilters {
            private val activityClasses: Set<Class<out Activity>> = api.f()
            private val fragmentClasses: Set<Class<out Fragment>> = api.g()
        }

        inner class StateScreenEvents

        private val filters = StateScreenFilters()
        private val events = StateScreenEvents()
    }

    private val screens = StateScreenHolder()

}
