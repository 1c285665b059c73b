/*
 * Lifecycle observer that calls hideFragmentKeyboard on its fragment whenever the owner stops;
 * dispose() runs the same step on demand.
 */
package app.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ui.base2.hideFragmentKeyboard

class FragmentLifecycleObserver(
    private val fragment: Fragment,
) : DefaultLifecycleObserver {
    fun dispose() {
        fragment.hideFragmentKeyboard()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        dispose()
    }
}
