/*
 * Starts the automatic internet checks when the owner reaches started and stops them when it
 * stops, so checks run only while the screen is visible.
 */
package cz.garrimex.sazkabet.nointernet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class NoInternetLifecycleObserver(private val viewModel: NoInternetViewModel) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        viewModel.startAutomaticInternetChecks()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        viewModel.stopAutomaticInternetChecks()
    }

}
