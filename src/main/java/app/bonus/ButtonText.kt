/*
 * Sets a TextView's text to a button label, or to a default string resource when the label is
 * null.
 */
package app.bonus

import android.widget.TextView
import app.di.StringIds

fun TextView.setPrimaryButtonText(buttonText: String?) {
    val text = buttonText ?: context.getString(StringIds.defaultPrimaryButtonText)
    setText(text)
}

fun TextView.setSecondaryButtonText(buttonText: String?) {
    val text = buttonText ?: context.getString(StringIds.defaultSecondaryButtonText)
    setText(text)
}
