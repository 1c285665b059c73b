/*
 * Contract for a suspending step that turns one Bitmap into another, given a BetDetailsArgs.
 */
package render2

import android.graphics.Bitmap
import imaging.BetDetailsArgs

interface BitmapTransformation {
    /**
     * Key identifying this transformation.
     */
    val cacheKey: String
    suspend fun transform(input: Bitmap, size: BetDetailsArgs): Bitmap
}
