package common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.viewstate.ErrorDescriptionMapping
import app.viewstate.ErrorIconMapping
import lansaro.model.LoginErrorException

/**
 * The text of a failed login: the SSO's own message when it sent one, else the general description
 * of the failure.
 */
fun message(throwable: Throwable, context: Context): String =
    (throwable as? LoginErrorException)?.message?.takeIf { it.isNotBlank() }
        ?: ErrorDescriptionMapping(context).messageFor(throwable)

/** The icon shown beside a failed login's text. */
fun icon(throwable: Throwable, context: Context): Drawable? =
    ContextCompat.getDrawable(context, ErrorIconMapping().iconFor(throwable))
