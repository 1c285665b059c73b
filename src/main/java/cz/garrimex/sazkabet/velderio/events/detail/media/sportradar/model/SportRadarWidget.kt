/*
 * Widget kinds a SportRadarPayload can carry, parcelled by constant name.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model

import androidx.annotation.Keep

@Keep
enum class SportRadarWidget {
    SCOREBOARD,
    MATCH_TRACKER,
}
