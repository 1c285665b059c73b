/*
 * Two values carried as the long-exclusion screen's required navigation argument.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion

import androidx.annotation.Keep

@Keep
enum class LongExclusionPayload {
    LESS_THAN_WEEK,
    LESS_THAN_MONTH
}
