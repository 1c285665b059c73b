/*
 * Carries all story details plus the index of the chosen one.
 */
package app.competitions

import cz.garrimex.sazkabet.stories.model.StoryDetail

data class StoryPayload(
    val stories: List<StoryDetail>,
    val selectedIndex: Int,
)
