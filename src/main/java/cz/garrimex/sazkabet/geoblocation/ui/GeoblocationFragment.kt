/*
 * Shows the geoblocking screen from its layout and view model. A system back press closes the
 * whole activity instead of going back to an earlier screen.
 */
package cz.garrimex.sazkabet.geoblocation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import dagger.hilt.android.AndroidEntryPoint
import geoblocationbinding.FragmentGeoblocationBinding
import geoblocationlayout.GeoblocationLayouts

@AndroidEntryPoint
class GeoblocationFragment : BaseGeoblocationFragment<FragmentGeoblocationBinding, GeoblocationViewModel>(
    GeoblocationLayouts.fragmentGeoblocationLayout,
    GeoblocationViewModel::class,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is the lifecycle owner here, so this callback is removed when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) { finishActivity() }
    }

    private fun finishActivity() {
        requireActivity().finish()
    }
}
