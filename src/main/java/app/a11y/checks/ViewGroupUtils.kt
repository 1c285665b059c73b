/*
 * Exposes clipToPadding inside this module as isClipToPadding.
 */
package app.a11y.checks

import android.view.ViewGroup

internal val ViewGroup.isClipToPadding: Boolean get() =
    clipToPadding
