/*
 * Names the two call-to-action colors; StoryCta parcels them by constant name.
 */
package cz.garrimex.sazkabet.stories.model

import androidx.annotation.Keep

@Keep
enum class StoryCtaColor {
    YELLOW,
    BLUE,
}
