/*
 * Shows the media passed in its arguments as plain text; newInstance puts the media in the bundle
 * under "media", from which the navArgs-backed args reads it.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import cz.garrimex.sazkabet.velderio.events.detail.model.EventMedia
import dagger.hilt.android.AndroidEntryPoint
import od.OutrightsViewModel
import pd.DummyMediaBinding
import ui.base2.BindingFragment

@AndroidEntryPoint
class DummyMediaFragment : BindingFragment<DummyMediaBinding, DummyMediaViewModel>(OutrightsViewModel.fragmentDummyMedia, DummyMediaViewModel::class) {

    private val args by navArgs<MediaArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null media gives null text through the safe call, which leaves the text view empty.
        binding.mediaText.text = args.media?.toString()
    }

    companion object {
        fun newInstance(eventMedia: EventMedia?) = DummyMediaFragment().apply {
            arguments = bundleOf("media" to eventMedia)
        }
    }
}
