/*
 * Lifecycle observer that runs the given reload action each time the owner reaches the started
 * state.
 */
package app.viewstate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ReloadOnStartObserver(
    private val reloadAction: () -> Unit
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        reloadAction()
    }
}
