/*
 * Indent sizes in sp used by the bullet list paragraph style.
 */
package htmlrender

import androidx.compose.ui.unit.sp

object Spacing {
    val smallSpacing = 8.sp
    val largeSpacing = 20.sp
}
