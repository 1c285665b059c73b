/*
 * A lifecycle observer that sets its view to GONE whenever the owner pauses, leaving it hidden.
 */
package ui.visibility

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class GoneOnPauseObserver(private val view: View) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        view.visibility = View.GONE
    }
}
