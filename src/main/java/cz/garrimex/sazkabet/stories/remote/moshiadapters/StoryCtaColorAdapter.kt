/*
 * Maps lowercase JSON color strings to StoryCtaColor and back for Moshi.
 */
package cz.garrimex.sazkabet.stories.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import cz.garrimex.sazkabet.stories.model.StoryCtaColor

object StoryCtaColorAdapter {

    private val colorsByJson = mapOf(
        "yellow" to StoryCtaColor.YELLOW,
        "blue" to StoryCtaColor.BLUE,
    )

    /**
     * An unknown or null string yields null rather than an error, e.g. "red" gives null.
     */
    @FromJson
    fun fromJson(value: String?): StoryCtaColor? = colorsByJson[value]

    @ToJson
    fun toJson(value: StoryCtaColor): String = colorsByJson.entries.first { it.value == value }.key
}
