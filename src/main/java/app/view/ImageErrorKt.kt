/*
 * Sets the image to the mapper's icon for a nullable throwable.
 */
package app.view

import android.widget.ImageView
import app.viewstate.IconMapping

internal fun ImageView.setErrorImage(
    throwable: Throwable?,
    mapper: IconMapping,
) {
    setImageResource(mapper.iconFor(throwable))
}
