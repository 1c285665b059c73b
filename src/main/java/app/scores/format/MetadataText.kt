/*
 * Turns player metadata into spanned text in list order. Only red cards add anything, through
 * appendCardCount with their count; serve and throw markers add nothing. An empty list gives empty
 * text.
 */
package app.scores.format

import android.content.Context
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.event.state.OnServe
import app.event.state.OnThrow
import app.event.state.PlayerMetadata
import app.event.state.RedCards
import app.ui.cardcount.appendCardCount

internal class MetadataText(
    private val metadata: List<PlayerMetadata>,
) {
    fun render(context: Context): SpannedString {
        return buildSpannedString {
            metadata.forEach {
                when (it) {
                    is RedCards -> appendCardCount(context, it.count)
                    is OnServe, is OnThrow -> Unit
                }
            }
        }
    }

}
