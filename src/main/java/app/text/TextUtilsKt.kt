/*
 * Extension helpers on String for capitalizing, checking for letters or digits, stripping accents,
 * building slugs and parsing HTML into a Spanned.
 */
package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.Normalizer
import java.util.Locale

fun String.capitalizeWords(): String =
    split(" ").joinToString("") { capitalizeFirstLetter(it) }

private fun capitalizeFirstLetter(word: String) =
    if (word.isNotEmpty())
        word[0].uppercase() + word.substring(1)
    else
        word

fun String.containsLetter(): Boolean {
    for (c in this.indices) {
        if (this[c].isLetter()) {
            return true
        }
    }
    return false
}

fun String.containsDigit(): Boolean {
    for (c in this.indices) {
        if (this[c].isDigit()) {
            return true
        }
    }
    return false
}

fun String.isAlphanumeric(): Boolean {
   // matches requires the whole string to fit, so an empty string or any character outside ASCII
   // letters and digits gives false.
   return  Regex("^[A-Za-z0-9]+").matches(this)
}

fun String.removeAccents(): String {
    // NFD splits an accented letter into a base letter plus combining marks, which the \p{Mn}
    // pattern then deletes, so "č" becomes "c".
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    return normalized.replace(Regex("\\p{Mn}+"), "")
}

/**
 * Every remaining character outside A-Z, a-z and 0-9 becomes a hyphen, so "Liga Mistrů" yields
 * "liga-mistru".
 */
fun String.toSlug() = removeAccents()
    .replaceNonAlphanumeric()
    .lowercase()

fun String.replaceCommasWithDots() = this.replace(',', '.')

private fun String.replaceNonAlphanumeric() =
    this.replace(Regex("[^A-Za-z0-9]"), "-")

fun String.fromHtml(flags: Int = HtmlCompat.FROM_HTML_MODE_LEGACY): Spanned = HtmlCompat.fromHtml(this, flags)
