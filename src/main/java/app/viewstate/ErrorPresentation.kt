/*
 * Bundles description, headline and icon mappings, each defaulting to the error mappings built
 * from the given Context.
 */
package app.viewstate

import android.content.Context

open class ErrorPresentation(
    context: Context,
    val descriptionMapping: MessageMapping = ErrorDescriptionMapping(context),
    val headlineMapping: MessageMapping = ErrorHeadlineMapping(context),
    val iconMapping: IconMapping = ErrorIconMapping()
)
