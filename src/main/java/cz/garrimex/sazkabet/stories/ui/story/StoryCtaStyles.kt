/*
 * Styles a story call-to-action button with a background drawable and text color chosen by color;
 * a null color returns early and leaves the button as it is.
 */
package cz.garrimex.sazkabet.stories.ui.story

import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import cz.garrimex.sazkabet.stories.model.StoryCtaColor
import design.R as DesignR
import stories.R

internal fun MaterialButton.applyCtaStyle(color: StoryCtaColor?) {
    val (backgroundRes, textRes) = when (color) {
        StoryCtaColor.YELLOW -> R.drawable.story_cta_button_background to DesignR.color.textColorFtSeWh
        StoryCtaColor.BLUE -> R.drawable.story_cta_button_background_purple to DesignR.color.textColorFtSeLi
        null -> return
    }
    // A null drawable keeps the old background, while the text color below still changes.
    ContextCompat.getDrawable(context, backgroundRes)?.let { background = it }
    setTextColor(ContextCompat.getColor(context, textRes))
}
