/*
 * Supplies the view and optional anchor that snackbar helpers use by default.
 */
package app.snackbar

import android.view.View

interface SnackbarHost {
    val defaultView: View
    val defaultAnchorView: View?
}
