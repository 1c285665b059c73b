package cz.garrimex.sazkabet.velderio.events.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import market.composables.LiveDisclaimer

// Lazy list item content that shows the live-event disclaimer.
internal val liveDisclaimerItem: @Composable LazyItemScope.() -> Unit = {
    LiveDisclaimer()
}
