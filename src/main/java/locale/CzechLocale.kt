/*
 * Holds one shared Locale for the Czech language in the Czech Republic.
 */
package locale

import java.util.Locale

object CzechLocale {
    val czechLocale = Locale("cs", "CZ")
}
